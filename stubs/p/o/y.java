package p.o;

/** Stand-in for androidx.lifecycle.Observer under its shortened name: a(value) is onChanged(value). */
public interface y<T> extends androidx.lifecycle.Observer<T> {
    void a(T value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
