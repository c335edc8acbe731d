package d.b.a.e1;

/** Stand-in for RevenueCat's UpdatedPurchaserInfoListener under its shortened name. */
public interface h {
    void b(d.b.a.c purchaserInfo);
}
