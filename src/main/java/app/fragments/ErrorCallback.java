package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import d.b.a.x0;
import r.j;
import r.n.a.l;
import r.n.b.h;
import r.n.b.i;

public final class ErrorCallback extends i implements l<x0, j> {
    public final PaywallFragment fragment;

    public ErrorCallback(PaywallFragment paywallFragment) {
        // Arity 1 matches the single error argument that d receives.
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object errorObject) {
        x0 error = (x0) errorObject;
        h.e(error, "error");
        FragmentActivity activity = this.fragment.requireActivity();
        h.d(activity, "requireActivity()");
        // The error is shown against the fragment's activity.
        ErrorDialog.show(activity, error);
        return j.a;
    }
}
