package d.b.a;

import java.util.Set;

/** Stand-in for RevenueCat's PurchaserInfo under its shortened name: entitlements and active subscription product ids. */
public final class c {
    public final EntitlementInfos k;
    private final Set<String> activeSubscriptions;

    public c(EntitlementInfos entitlements, Set<String> activeSubscriptions) {
        k = entitlements;
        this.activeSubscriptions = activeSubscriptions;
    }

    public Set<String> a() {
        return activeSubscriptions;
    }
}
