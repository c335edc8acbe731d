package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import r.n.b.h;

/**
 * Shows the error dialog over the fragment's activity. Unlike SubscriptionErrorHandler, it logs
 * nothing.
 */
public final class ErrorDialogHandler extends r.n.b.i implements r.n.a.l<d.b.a.x0, r.j> {
    public final PaywallFragment fragment;

    public ErrorDialogHandler(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.x0 error = (d.b.a.x0) o;
        h.e(error, "error");
        FragmentActivity activity = this.fragment.requireActivity();
        h.d(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
