package d.b.a;

/** Stand-in for RevenueCat's PurchasesError under its shortened name; a_4 is the message. */
public final class x0 {
    public final String a_4;

    public x0(String message) {
        a_4 = message;
    }
}
