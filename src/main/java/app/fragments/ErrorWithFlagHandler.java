/*
 * Two-argument counterpart for PaywallFragment: super(2) declares the arity, and f shows its first
 * argument with ErrorDialog over the fragment's activity.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorWithFlagHandler extends Lambda<r.j> implements r.n.a.p_2<d.b.a.x0, Boolean, r.j> {
    public final PaywallFragment fragment;

    public ErrorWithFlagHandler(PaywallFragment paywallFragment) {
        super(2);
        this.fragment = paywallFragment;
    }

    /**
     * The second argument is cast and unboxed before anything else, so it must be a non-null
     * Boolean. Only the error reaches the dialog, and requireActivity throws if the fragment is
     * detached.
     */
    @Override
    public Object f(Object o, Object flag) {
        d.b.a.x0 error = (d.b.a.x0) o;
        ((Boolean) flag).booleanValue();
        Intrinsics.checkNotNullParameter(error, "error");
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
