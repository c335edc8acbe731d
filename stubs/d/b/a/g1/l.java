package d.b.a.g1;

/** Stand-in for RevenueCat's SubscriberAttributesPoster under its shortened name; nothing reads it. */
public final class l {
    public l(d.b.a.c1.e backend) {
    }
}
