package d.b.a;

import java.util.Map;

/** Stand-in for RevenueCat's EntitlementInfos (unnamed in the app): entitlement id to whether it is active. */
public final class EntitlementInfos {
    private final Map<String, Boolean> active;

    public EntitlementInfos(Map<String, Boolean> active) {
        this.active = active;
    }

    public d_2 a(String id) {
        Boolean isActive = active.get(id);
        return isActive == null ? null : new d_2(isActive);
    }
}
