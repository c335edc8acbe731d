package d.b.a;

import java.util.Map;

/** Stand-in for RevenueCat's PurchasesState under its shortened name: holds the updated-purchaser-info listener. */
public final class a1 {
    public final d.b.a.e1.h listener;

    public a1(d.b.a.e1.h listener) {
        this.listener = listener;
    }

    /** copy$default: a set mask bit keeps that field from the receiver; the listener is field 2. */
    public static a1 a(a1 state, Object allowSharing, d.b.a.e1.h listener, Map<String, Object> purchaseCallbacks,
            Object productChangeCallback, Object lastSentInfo, boolean appInBackground, boolean firstTimeInForeground, int mask) {
        // Every other argument is dropped, since this state keeps only the listener.
        return new a1((mask & 2) != 0 ? state.listener : listener);
    }
}
