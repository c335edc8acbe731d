package d.e.a.m.o.b;

/** Stand-in for Glide's DownsampleStrategy under its shortened name; b = CENTER_OUTSIDE. */
public class j {
    public static final j b = new j();
}
