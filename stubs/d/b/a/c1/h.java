package d.b.a.c1;

/** Stand-in for RevenueCat's Config under its shortened name: the debug-logs flag. */
public final class h {
    public static boolean a;

    private h() {
    }
}
