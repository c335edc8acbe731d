/*
 * Adapts a one-argument callback from PaywallFragment into an error dialog: the argument is cast
 * to x0, checked non-null and shown with ErrorDialog over the fragment's activity.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorDialogHandler extends Lambda<r.j> implements r.n.a.l<d.b.a.x0, r.j> {
    public final PaywallFragment fragment;

    public ErrorDialogHandler(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is detached when the error
     * arrives, so no dialog appears then.
     */
    @Override
    public Object d(Object o) {
        d.b.a.x0 error = (d.b.a.x0) o;
        Intrinsics.checkNotNullParameter(error, "error");
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
