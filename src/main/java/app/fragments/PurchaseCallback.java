package app.fragments;

import android.util.Log;

import com.android.billingclient.api.Purchase;

import d.b.a.c;
import d.b.a.d_2;
import r.j;
import r.n.a.p_2;
import r.n.b.h;
import r.n.b.i;

public final class PurchaseCallback extends i implements p_2<Purchase, c, j> {
    public final PaywallFragment fragment;

    public PurchaseCallback(PaywallFragment paywallFragment) {
        // Arity 2 matches the two arguments that f receives.
        super(2);
        this.fragment = paywallFragment;
    }

    @Override
    public Object f(Object productObject, Object infoObject) {
        Purchase purchase = (Purchase) productObject;
        c purchaserInfo = (c) infoObject;
        h.e(purchase, "product");
        h.e(purchaserInfo, "purchaserInfo");
        d_2 entitlementInfo = purchaserInfo.k.a("fenvevik_pro");
        // The UI step runs only when the "fenvevik_pro" entry exists and its g flag is set.
        // Otherwise the purchase is only ignored here.
        if (entitlementInfo != null && entitlementInfo.g) {
            Log.d("RevenueCat", d.d.b.a.a.n("makePurchase: success: ").append(purchase.a).append(' ').toString());
            // Pro entitlement is active: continue on the UI thread
            this.fragment.v0().runOnUiThread(new SubscriptionSuccessRunnable(this.fragment));
        }
        return j.a;
    }
}
