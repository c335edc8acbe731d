package app.dialog;

import android.util.Log;

import com.fenvevik.screenshots.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import p.m.b.b0;

/**
 * Writes a debug log line with the back-stack count from J() of the activity's fragment manager,
 * under the tag BackStackCount.
 */
public final class BackStackLogger implements b0.l {
    public final MainActivity activity;

    public BackStackLogger(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        StringBuilder builder = new StringBuilder("BackStack count: ");
        b0 fragmentManager = this.activity.x();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        builder.append(fragmentManager.J());
        String message = builder.toString();
        Log.d("BackStackCount", message);
    }
}
