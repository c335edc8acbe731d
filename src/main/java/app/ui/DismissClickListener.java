package app.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    // Dismisses on the negative or positive button.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The neutral button and list item indexes (0 and up) leave the dialog open.
        if (which == DialogInterface.BUTTON_NEGATIVE || which == DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
        }

    }
}
