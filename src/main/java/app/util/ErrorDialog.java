/*
 * Static helper that shows a fixed-title alert carrying the error's message and a single OK
 * button.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.fenvevik.screenshots.R;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.ui.DismissClickListener;

/**
 * Shows a purchases error over the activity; its button only dismisses.
 */
public final class ErrorDialog {
    private ErrorDialog() {
    }

    /**
     * The dialog is built and shown in one chain and no handle is returned, so a caller has no
     * reference with which to dismiss it.
     */
    public static void show(FragmentActivity activity, d.b.a.x0 error) {
        new MaterialAlertDialogBuilder(activity, R.style.ThemeMaterialAlertDialog)
                .setTitle("Error")
                .setMessage(error.a_4)
                .setPositiveButton("OK", DismissClickListener.INSTANCE)
                .show();
    }
}
