package d.b.a;

/** Stand-in for RevenueCat's EntitlementInfo under its shortened name; g is isActive. */
public final class d_2 {
    public final boolean g;

    public d_2(boolean isActive) {
        g = isActive;
    }
}
