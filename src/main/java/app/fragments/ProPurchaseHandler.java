/*
 * Success callback for InitSetupFragment's purchaser check. It sets the fragment's isReady from an
 * entitlement lookup, stores that value as hasSubscription in the session preferences, logs it,
 * then starts one of two view-model loads. When isReady is true, the unlock load is observed by
 * LoadStateObserver. Otherwise setFirst200 is observed by ViewModelLoadObserver, which on success
 * starts setLast200 and ends in ListenerTriggerObserver.
 */
package app.fragments;

import android.content.SharedPreferences;
import android.util.Log;

import app.ui.SessionPreferences;
import app.screenshots.viewmodel.MainViewModel;
import app.screenshots.viewmodel.SetFirst200Kt;
import app.screenshots.viewmodel.UnlockAllImageOnPurchaseKt;

import java.util.Objects;

import r.n.b.h;

public final class ProPurchaseHandler extends r.n.b.i implements r.n.a.l<d.b.a.c, r.j> {
    public final InitSetupFragment fragment;

    public ProPurchaseHandler(InitSetupFragment initSetupFragment) {
        super(1);
        this.fragment = initSetupFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.c purchaserInfo = (d.b.a.c) o;
        h.e(purchaserInfo, "purchaserInfo");
        InitSetupFragment initSetupFragment = this.fragment;
        // isReady is true only when the lookup on purchaserInfo.k returns a non-null object whose
        // g field is true; a null result gives false.
        d.b.a.d_2 entitlement = purchaserInfo.k.a("fenvevik_pro");
        initSetupFragment.isReady = entitlement != null && entitlement.g;
        SessionPreferences sessionPreferences = initSetupFragment.sessionManager;
        if (sessionPreferences != null) {
            boolean hasSubscription = initSetupFragment.isReady;
            SharedPreferences.Editor editor = sessionPreferences.editor;
            h.c(editor);
            // commit writes the value synchronously, before the log and the load below. The log
            // then reads the flag from prefs, with false as the default when it is absent.
            editor.putBoolean("hasSubscription", hasSubscription).commit();
            StringBuilder builder = new StringBuilder("setupObserver: hasSub: ");
            builder.append(this.fragment.isReady);
            builder.append("  sessionManager: ");
            SessionPreferences sessionPreferences2 = this.fragment.sessionManager;
            if (sessionPreferences2 != null) {
                SharedPreferences sharedPreferences = sessionPreferences2.prefs;
                h.c(sharedPreferences);
                builder.append(sharedPreferences.getBoolean("hasSubscription", false));
                Log.wtf("RevenueCat", builder.toString());
                InitSetupFragment setupFragment = this.fragment;
                Objects.requireNonNull(setupFragment);
                Log.d("initFragment", "restrictingDataBaseImages: ");
                // The branch uses the same isReady value that was just stored, so the saved
                // preference and the chosen load agree.
                if (setupFragment.isReady) {
                    MainViewModel viewModel = setupFragment.viewModel;
                    if (viewModel == null) {
                        h.j("viewModel");
                        throw null;
                    }
                    UnlockAllImageOnPurchaseKt.unlockAllImageOnPurchase(viewModel).e(setupFragment.N(), new LoadStateObserver<>(setupFragment));
                } else {
                    MainViewModel viewModel = setupFragment.viewModel;
                    if (viewModel == null) {
                        h.j("viewModel");
                        throw null;
                    }
                    SetFirst200Kt.setFirst200(viewModel).e(setupFragment.N(), new ViewModelLoadObserver<>(setupFragment));
                }
                return r.j.a;
            }
            h.j("sessionManager");
            throw null;
        }
        // Reached when sessionManager is unset, either here or on the second read. Neither path
        // returns normally, because throw null follows.
        h.j("sessionManager");
        throw null;
    }
}
