/*
 * Run as a Runnable, it builds a non-cancelable alert over the paywall's activity. The alert's
 * positive button either dismisses the PaywallFragment or navigates toward SearchFragment. The
 * choice reads sessionManager.isFirstTime when the button is tapped. The navigation path checks
 * the shared NavigationState flags and waits two seconds while busy is set.
 */
package app.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ui.SessionPreferences;

import com.fenvevik.screenshots.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the purchase confirmation alert. Only the positive button acts. It calls dismiss when
 * setup is complete, otherwise it navigates to SearchFragment.
 */
public final class SubscriptionSuccessRunnable implements Runnable {
    public final PaywallFragment fragment;

    public SubscriptionSuccessRunnable(PaywallFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // requireActivity throws IllegalStateException if the fragment is detached when run
        // executes, so nothing is shown then.
        final FragmentActivity activity = this.fragment.requireActivity();
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Both buttons share this listener. Any button other than the positive one does
                // nothing.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // sessionManager is read when the button is tapped, not when the dialog is
                    // built; if it is unset, UninitializedPropertyAccessException is thrown.
                    SessionPreferences sessionManager = SubscriptionSuccessRunnable.this.fragment.sessionManager;
                    if (sessionManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
                        throw null;
                    }
                    if (!sessionManager.isFirstTime()) {
                        SubscriptionSuccessRunnable.this.fragment.dismiss();
                    } else {
                        // while the flag is set, navigation is queued and delayed
                        if (NavigationState.busy) {
                            // After setting navigationQueued, the delayed post runs 2000 ms later
                            // on the main looper. It navigates without checking busy again.
                            NavigationState.navigationQueued = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    PaywallFragment.getNavHost(SubscriptionSuccessRunnable.this.fragment).navigate("SearchFragment", "initFragment", false, true);
                                }
                            }, 2000L);
                        } else {
                            // When busy is not set, navigation happens at once, with the same
                            // arguments as the delayed path.
                            PaywallFragment.getNavHost(SubscriptionSuccessRunnable.this.fragment).navigate("SearchFragment", "initFragment", false, true);
                        }
                    }
                }
            }
        };
        Intrinsics.checkNotNull(activity);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.ThemeMaterialAlertDialog);
        builder.setTitle("Congratulation! Subscription purchased");
        builder.setMessage("Enjoy unlimited screenshots");
        // Not cancelable: the back key and taps outside the dialog do not close it, so a button
        // tap is the only way out.
        builder.setCancelable(false);
        builder.setPositiveButton("Okay", clickListener);
        // The negative button gets an empty label and the same listener as the positive one.
        builder.setNegativeButton("", clickListener);
        Intrinsics.checkNotNullExpressionValue(builder, "MaterialAlertDialogBuild\u2026tton(no, dialogInterface)");
        Dialog dialog = builder.create();
        Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
        dialog.show();
    }
}
