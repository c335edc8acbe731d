/*
 * Error callback for InitSetupFragment: it logs a fixed error line, then shows the error with
 * ErrorDialog over the fragment's activity.
 */
package app.fragments;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import app.util.ErrorDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InitErrorHandler extends Lambda<r.j> implements r.n.a.l<d.b.a.x0, r.j> {
    public final InitSetupFragment fragment;

    public InitErrorHandler(InitSetupFragment initSetupFragment) {
        super(1);
        this.fragment = initSetupFragment;
    }

    @Override
    public Object d(Object o) {
        d.b.a.x0 error = (d.b.a.x0) o;
        Intrinsics.checkNotNullParameter(error, "error");
        // The log line carries no details from the error; those only reach the dialog.
        Log.e("RevenueCat", "initSetup: error:");
        FragmentActivity activity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        ErrorDialog.show(activity, error);
        return r.j.a;
    }
}
