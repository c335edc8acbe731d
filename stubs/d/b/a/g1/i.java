package d.b.a.g1;

/** Stand-in for RevenueCat's SubscriberAttributesManager under its shortened name; nothing reads it. */
public final class i {
    public i(d.b.a.g1.m.a cache, l poster, b attributionFetcher, a migrator) {
    }
}
