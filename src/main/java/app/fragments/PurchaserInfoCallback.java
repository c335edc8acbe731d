package app.fragments;

import d.b.a.c;
import d.b.a.d_2;
import r.j;
import r.n.a.l;
import r.n.b.h;
import r.n.b.i;

public final class PurchaserInfoCallback extends i implements l<c, j> {
    public final PaywallFragment fragment;

    public PurchaserInfoCallback(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object infoObject) {
        c purchaserInfo = (c) infoObject;
        h.e(purchaserInfo, "purchaserInfo");
        // This is the same "fenvevik_pro" check as in PurchaseCallback, but without a purchase. A
        // missing entry or a false g flag leaves the UI unchanged.
        d_2 entitlementInfo = purchaserInfo.k.a("fenvevik_pro");
        if (entitlementInfo != null && entitlementInfo.g) {
            // Pro entitlement is active: continue on the UI thread
            this.fragment.v0().runOnUiThread(new SubscriptionSuccessRunnable(this.fragment));
        }
        return j.a;
    }
}
