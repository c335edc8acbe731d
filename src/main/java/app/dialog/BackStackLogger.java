package app.dialog;

import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.fenvevik.screenshots.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Writes a debug log line with the back-stack count from getBackStackEntryCount() of the activity's fragment manager,
 * under the tag BackStackCount.
 */
public final class BackStackLogger implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public BackStackLogger(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        StringBuilder builder = new StringBuilder("BackStack count: ");
        FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        builder.append(fragmentManager.getBackStackEntryCount());
        String message = builder.toString();
        Log.d("BackStackCount", message);
    }
}
