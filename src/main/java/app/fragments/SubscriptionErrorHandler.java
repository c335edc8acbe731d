/*
 * Error callback for PaywallFragment's subscription check. It logs the error's a_4 field after a
 * fixed prefix, then shows the error with ErrorDialog over the fragment's activity.
 */
package app.fragments;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SubscriptionErrorHandler extends Lambda<r.j> implements r.n.a.l<d.b.a.x0, r.j> {
    public final PaywallFragment fragment;

    public SubscriptionErrorHandler(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.x0 error = (d.b.a.x0) o;
        Intrinsics.checkNotNullParameter(error, "error");
        StringBuilder builder = new StringBuilder("checkSubscriptionState: error: ");
        builder.append(error.a_4);
        Log.e("RevenueCat", builder.toString());
        // requireActivity throws IllegalStateException if the fragment is detached by the time the
        // error arrives, so no dialog is shown then.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
