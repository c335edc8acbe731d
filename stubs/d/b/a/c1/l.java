package d.b.a.c1;

/** Stand-in for RevenueCat's HTTPClient under its shortened name; nothing reads it. */
public final class l {
    public l(a appConfig, d.b.a.c1.u.a eTagManager) {
    }
}
