package d.b.a.g1.m;

/** Stand-in for RevenueCat's SubscriberAttributesCache under its shortened name; nothing reads it. */
public final class a {
    public a(d.b.a.c1.t.a deviceCache) {
    }
}
