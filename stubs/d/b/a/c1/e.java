package d.b.a.c1;

/** Stand-in for RevenueCat's Backend under its shortened name: carries the dispatcher. */
public final class e {
    public final k f;

    public e(String apiKey, k dispatcher, l httpClient) {
        f = dispatcher;
    }
}
