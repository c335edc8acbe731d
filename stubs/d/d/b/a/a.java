package d.d.b.a;

/** Stand-in for R8's outlined string-builder helper under its shortened name. */
public final class a {
    private a() {
    }

    public static StringBuilder n(String start) {
        return new StringBuilder(start);
    }
}
