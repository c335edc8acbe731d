/*
 * Handles taps on the search screen, with action choosing one of six behaviours: clearing the
 * search bar, opening the option dialog, acting on the current image selection for tagging,
 * sharing or deleting, and switching to single selection mode. The selection actions do nothing
 * when no image is selected, and each dialog is shown through the host activity's fragment manager
 * under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fenvevik.screenshots.R;

import app.dialog.DeleteDialogFragment;
import app.fragments.ChipHelper;
import app.fragments.DeleteSelectedImages;
import app.fragments.MainOptionDialog;
import app.fragments.SearchFragment;
import app.fragments.SearchOptionsListener;
import app.fragments.TagSelectionHandler;

import java.io.File;
import java.util.ArrayList;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final Object fragment;

    public MainClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    final public void onClick(View it) {
        SearchFragment fragment;
        DialogFragment dialog;
        FragmentActivity activity;
        switch(this.action) {
            case 0:
                fragment = (SearchFragment)this.fragment;
                EditText search = SearchFragment.getSearchBar(fragment);
                search.getText().clear();
                search.clearFocus();
                break;
            case 1:
                fragment = (SearchFragment)this.fragment;
                dialog = new MainOptionDialog(new SearchOptionsListener(fragment));
                activity = fragment.requireActivity();
                dialog.show(activity.getSupportFragmentManager(), "mainOptionDialog");
                break;
            case 2:
                fragment = (SearchFragment)this.fragment;
                // With no selection, actions 2 to 4 do nothing.
                if (fragment.hasSelection()) {
                    dialog = new ChipHelper(new TagSelectionHandler(fragment));
                    activity = fragment.requireActivity();
                    dialog.show(activity.getSupportFragmentManager(), "tagBottomSheetDialog");
                }
                break;
            case 3:
                fragment = (SearchFragment)this.fragment;
                if (fragment.hasSelection()) {
                    ArrayList paths = null;
                    // The second element of the pair holds the selected paths; a null pair or a
                    // null list skips sharing altogether.
                    kotlin.Pair<?, ?> pair = fragment.getSelectionValues(SearchFragment.selectedImages, "ImageModelPath");
                    if (pair != null) {
                        paths = (ArrayList) pair.getSecond();
                    }
                    if (paths != null) {
                        ArrayList uris = new ArrayList<>();
                        for (String path : (ArrayList<String>) paths) {
                            File file = new File(path);
                            Context context = fragment.requireContext();
                            Activity host = fragment.requireActivity();
                            // The authority is the package name plus ".fileprovider" and must
                            // match a FileProvider declared for the app; getUriForFile throws
                            // IllegalArgumentException for a file outside that provider's
                            // configured paths. Context and activity are fetched for each file, so
                            // a detached fragment throws on the first path.
                            uris.add(FileProvider.getUriForFile(context, host.getPackageName() + ".fileprovider", file));
                        }
                        // SEND_MULTIPLE with a STREAM list carries all the URIs in one intent, and
                        // the chooser lets the user pick the receiving app.
                        Intent intent = new Intent("android.intent.action.SEND_MULTIPLE");
                        intent.setType("*/*");
                        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
                        fragment.startActivity(Intent.createChooser(intent, "Share image using"));
                    }
                }
                break;
            case 4:
                fragment = (SearchFragment)this.fragment;
                if (fragment.hasSelection()) {
                    // The selection count is read once, when the dialog is created.
                    dialog = new DeleteDialogFragment(SearchFragment.selectedImages.size(), new DeleteSelectedImages(fragment));
                    activity = fragment.requireActivity();
                    dialog.show(activity.getSupportFragmentManager(), "deleteConfirmDialog");
                }
                break;
            case 5:
                fragment = (SearchFragment)this.fragment;
                // Only the mode name is passed here; the fragment decides what that mode changes.
                fragment.setSelectionMode("singleSelectionMode");
                break;
            default:
                throw null;
        }
    }
}
