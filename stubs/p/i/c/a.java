package p.i.c;

/** Stand-in for ContextCompat under its shortened name: only its lock field, read by callers. */
public final class a {
    public static final Object a_4 = new Object();

    private a() {
    }
}
