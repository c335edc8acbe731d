/*
 * Shows an error dialog on the paywall fragment's activity when called as a one-argument function
 * with an error value.
 */
package app.fragments;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import d.b.a.x0;
import r.j;
import r.n.a.l;

public final class ErrorCallback extends Lambda<j> implements l<x0, j> {
    public final PaywallFragment fragment;

    public ErrorCallback(PaywallFragment paywallFragment) {
        super(1);
        this.fragment = paywallFragment;
    }

    @Override
    public Object d(Object errorObject) {
        x0 error = (x0) errorObject;
        Intrinsics.checkNotNullParameter(error, "error");
        // requireActivity throws if the fragment is not attached to an activity, so the dialog is
        // never shown without one.
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return j.a;
    }
}
