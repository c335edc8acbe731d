/*
 * Success callback for PaywallFragment's offering fetch. It copies each element of the list at f.o
 * into the fragment's offeringPackages, sets offeringsLoaded and logs how many elements arrived.
 */
package app.fragments;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OfferingsHandler extends Lambda<r.j> implements r.n.a.l<d.b.a.k, r.j> {
    public final PaywallFragment fragment;

    public OfferingsHandler(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.k offerings = (d.b.a.k) o;
        List<d.b.a.l> list;
        Intrinsics.checkNotNullParameter(offerings, "offerings");
        d.b.a.b offering = offerings.f;
        // A null f or a null o ends the call with nothing copied, flagged or logged.
        if (!(offering == null || (list = offering.o) == null)) {
            // An empty list is turned into null, so it is treated like a missing one: no flag and
            // no log.
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                List<d.b.a.l> list2 = list;
                if (!list2.isEmpty()) {
                    for (d.b.a.l pkg : list2) {
                        // Elements are appended to whatever offeringPackages already holds, so a
                        // second call adds them again. An unset list throws
                        // UninitializedPropertyAccessException.
                        ArrayList<d.b.a.l> offeringPackages = this.fragment.offeringPackages;
                        if (offeringPackages == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("offeringPackages");
                            throw null;
                        }
                        offeringPackages.add(pkg);
                    }
                    this.fragment.offeringsLoaded = true;
                }
                // Example: three elements give three appends, offeringsLoaded set to true, and a
                // debug line ending in 3.
                StringBuilder builder = new StringBuilder("fetchOffering: success: ");
                builder.append(list.size());
                Log.d("RevenueCat", builder.toString());
            }
        }
        return r.j.a;
    }
}
