package app.fragments;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import r.n.b.h;

/**
 * Error callback for initial setup. Logs a fixed message without error details, then shows the
 * error dialog over the fragment's activity.
 */
public final class InitErrorHandler extends r.n.b.i implements r.n.a.l<d.b.a.x0, r.j> {
    public final InitSetupFragment fragment;

    public InitErrorHandler(InitSetupFragment initSetupFragment) {
        super(1);
        this.fragment = initSetupFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.x0 error = (d.b.a.x0) o;
        h.e(error, "error");
        Log.e("RevenueCat", "initSetup: error:");
        FragmentActivity activity = this.fragment.requireActivity();
        h.d(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
