package app.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentActivity;

import app.ui.SessionPreferences;

import com.fenvevik.screenshots.R;

import r.n.b.h;

/**
 * Shows the purchase confirmation alert. Only the positive button (-1) acts. It calls dismiss when
 * setup is complete, otherwise it navigates to SearchFragment.
 */
public final class SubscriptionSuccessRunnable implements Runnable {
    public final PaywallFragment fragment;

    public SubscriptionSuccessRunnable(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        final FragmentActivity activity = this.fragment.requireActivity();
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int i) {
                // Both buttons share this listener. Any value other than -1 does nothing.
                if (i == -1) {
                    SessionPreferences sessionManager = SubscriptionSuccessRunnable.this.fragment.sessionManager;
                    // An unset session manager ends in throw null only when the positive button is
                    // pressed.
                    if (sessionManager == null) {
                        h.j("sessionManager");
                        throw null;
                    }
                    if (!sessionManager.isFirstTime()) {
                        SubscriptionSuccessRunnable.this.fragment.dismiss();
                    } else {
                        // while the flag is set, navigation is queued and delayed
                        if (NavigationState.busy) {
                            // busy is read once, at click time. The delayed navigation runs after
                            // 2000 ms even if the flag changes meanwhile.
                            NavigationState.navigationQueued = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    PaywallFragment.getNavHost(SubscriptionSuccessRunnable.this.fragment).navigate("SearchFragment", "initFragment", false, true);
                                }
                            }, 2000L);
                        } else {
                            PaywallFragment.getNavHost(SubscriptionSuccessRunnable.this.fragment).navigate("SearchFragment", "initFragment", false, true);
                        }
                    }
                }
            }
        };
        h.c(activity);
        d.g.b.d.n.b builder = new d.g.b.d.n.b(activity, R.style.ThemeMaterialAlertDialog);
        AlertController.b params = builder.a_4;
        params.d = "Congratulation! Subscription purchased";
        params.f = "Enjoy unlimited screenshots";
        params.k = false;
        params.g = "Okay";
        params.h = clickListener;
        params.i = "";
        params.j = clickListener;
        h.d(builder, "MaterialAlertDialogBuild\u2026tton(no, dialogInterface)");
        Dialog dialog = builder.a();
        h.d(dialog, "builder.create()");
        dialog.show();
    }
}
