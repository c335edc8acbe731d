/*
 * Success callback for PaywallFragment's subscription check. It logs the size of
 * purchaserInfo.a(), then either calls P0 or highlights cards. With closeIfSubscribed set, a
 * non-empty a() calls P0 and an empty one does nothing. Without it, an empty a() highlights the
 * free card, and each matching entry highlights its monthly or yearly card.
 */
package app.fragments;

import android.util.Log;

import com.google.android.material.card.MaterialCardView;

import r.n.b.h;

public final class SubscriptionStateHandler extends r.n.b.i implements r.n.a.l<d.b.a.c, r.j> {
    public final PaywallFragment fragment;

    public SubscriptionStateHandler(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.c purchaserInfo = (d.b.a.c) o;
        h.e(purchaserInfo, "purchaserInfo");
        StringBuilder builder = new StringBuilder("checkSubscriptionState: success: activeSub size: ");
        builder.append(purchaserInfo.a().size());
        Log.d("RevenueCat", builder.toString());
        PaywallFragment paywallFragment = this.fragment;
        if (paywallFragment.closeIfSubscribed) {
            if (!purchaserInfo.a().isEmpty()) {
                paywallFragment.P0();
            }
        } else if (purchaserInfo.a().isEmpty()) {
            MaterialCardView cardFree = paywallFragment.cardFree;
            if (cardFree == null) {
                h.j("cardFree");
                throw null;
            }
            paywallFragment.highlightCard(cardFree);
        } else {
            // Entries matching neither product id are skipped. If both ids are present,
            // highlightCard runs once for each match, in iteration order.
            for (String productId : purchaserInfo.a()) {
                // string switch on the product id, compared by hash first
                int hashCode = productId.hashCode();
                MaterialCardView materialCardView;
                // The hash test only narrows the case; equals still decides, so a different string
                // with the same hash is skipped.
                if (hashCode != -52389464) {
                    if (hashCode != -83406449 || !productId.equals("fenvevik_yearly")) {
                        continue;
                    }
                    materialCardView = paywallFragment.cardYearly;
                    if (materialCardView == null) {
                        h.j("cardYearly");
                        throw null;
                    }
                } else {
                    if (!productId.equals("fenvevik_monthly")) {
                        continue;
                    }
                    materialCardView = paywallFragment.cardMonthly;
                    if (materialCardView == null) {
                        h.j("cardMonthly");
                        throw null;
                    }
                }
                paywallFragment.highlightCard(materialCardView);
            }
        }
        return r.j.a;
    }
}
