package d.b.a.g1;

/** Stand-in for RevenueCat's device-identifiers (attribution) fetcher under its shortened name; nothing reads it. */
public final class b {
    public b(d.b.a.c1.k dispatcher) {
    }
}
