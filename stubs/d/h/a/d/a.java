package d.h.a.d;

/** Stand-in for StfalconImageViewer's OnImageChangeListener under its shortened name: a(position) on each page change. */
public interface a {
    void a(int position);
}
