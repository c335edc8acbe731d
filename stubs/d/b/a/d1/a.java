package d.b.a.d1;

/** Stand-in for RevenueCat's IdentityManager under its shortened name; nothing reads it. */
public final class a {
    public a(d.b.a.c1.t.a deviceCache, d.b.a.g1.m.a attributesCache, d.b.a.c1.e backend) {
    }
}
