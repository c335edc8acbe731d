/*
 * Connects a dialog's buttons to the system directory picker, launched from the InitSetupFragment
 * given at construction so that fragment is the one that receives the picker's result.
 */
package app.fragments;

import android.content.DialogInterface;
import android.content.Intent;

import java.util.Objects;

/**
 * Handles the directory prompt. Negative dismisses, positive opens the directory-tree
 * picker, and any other button is ignored.
 */
public final class DirectoryPermissionClickListener implements DialogInterface.OnClickListener {
    public final InitSetupFragment fragment;

    public DirectoryPermissionClickListener(InitSetupFragment initSetupFragment) {
        this.fragment = initSetupFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                InitSetupFragment setupFragment = this.fragment;
                Objects.requireNonNull(setupFragment);
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.addCategory("android.intent.category.DEFAULT");
                // OPEN_DOCUMENT_TREE with the default category asks the system for a directory
                // tree, shown in a chooser titled "Choose directory". The pick comes back to the
                // fragment under request code 1, so the fragment's result handler must match that
                // value.
                setupFragment.startActivityForResult(Intent.createChooser(intent, "Choose directory"), 1);
            }
        } else {
            dialogInterface.dismiss();
        }
    }
}
