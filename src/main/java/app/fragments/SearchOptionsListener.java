/*
 * Handles the main options menu on the search screen. The two sort options persist a date order
 * under "sort_preference", set the fragment's sortOrder and refresh the results. Changing
 * directory is gated by a warning dialog. Help opens an email chooser, upgrade asks the fragment
 * listener to switch to "billingFragment", and select all adds every shown image to the shared
 * selection. Missing fragment state (sessionManager, changeFragmentListener, imageAdapter) throws
 * UninitializedPropertyAccessException.
 */
package app.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.AlbumAdapter;
import app.ui.SessionPreferences;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.fenvevik.screenshots.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchOptionsListener implements MainOptionDialog.MainOptionListener {
    public final SearchFragment fragment;

    public SearchOptionsListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortOldest() {
        SessionPreferences sessionManager = fragment.sessionManager;
        if (sessionManager != null) {
            SharedPreferences.Editor editor = sessionManager.editor;
            Intrinsics.checkNotNull(editor);
            // commit writes synchronously, so the stored preference is in place before results
            // refresh with the same order.
            editor.putString("sort_preference", "sortByDateAsc").commit();
            // refreshResults reads sortOrder, so the field is set before the refresh.
            fragment.sortOrder = "sortByDateAsc";
            fragment.refreshResults();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    /**
     * Same as onSortOldest but stores descending date order; both write to the "sort_preference" key.
     */
    @Override
    public void onSortNewest() {
        SessionPreferences sessionManager = fragment.sessionManager;
        if (sessionManager != null) {
            SharedPreferences.Editor editor = sessionManager.editor;
            Intrinsics.checkNotNull(editor);
            editor.putString("sort_preference", "sortByDateDesc").commit();
            fragment.sortOrder = "sortByDateDesc";
            fragment.refreshResults();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
    }

    @Override
    public void onChangeDirectory() {
        // One listener serves both buttons and switches on which was pressed; other values do
        // nothing, and closing the cancelable dialog by back or outside touch does not reach it.
        DialogInterface.OnClickListener no = (dialogInterface, i) -> {
            switch (i) {
                case DialogInterface.BUTTON_POSITIVE:
                    // Only Proceed runs changeDirectory; the dialog's text warns that it removes
                    // tags of the current directory.
                    fragment.changeDirectory();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    Activity activity = fragment.requireActivity();
                    String message = "Request cancelled";
                    Toast toast = new Toast(activity);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    LayoutInflater inflater = activity.getLayoutInflater();
                    View toastView = inflater.inflate(R.layout.layout_toast, activity.findViewById(R.id.toast_constraint_layout));
                    TextView textView = (TextView) toastView.findViewById(R.id.toast_txt);
                    textView.setText(message);
                    toast.setView(toastView);
                    toast.show();
                    // The negative path shows a "Request cancelled" toast before dismissing the
                    // dialog.
                    dialogInterface.dismiss();
                    break;
            }
        };

        Context context = fragment.requireActivity();
        Intrinsics.checkNotNull(context);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context,R.style.ThemeMaterialAlertDialog);
        builder.setTitle("Warning!");
        builder.setMessage("Changing directory will remove all tags from current directory.");
        builder.setCancelable(true);
        builder.setPositiveButton("Proceed", no);
        builder.setNegativeButton("No", no);

        Dialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onHelp() {
        // The selector carries a bare mailto: URI, so only apps handling mailto are offered while
        // emailIntent itself carries the recipient extra.
        Intent selector = new Intent(Intent.ACTION_SENDTO);
        selector.setData(Uri.parse("mailto:"));
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        // restricts the chooser to email apps
        emailIntent.setSelector(selector);
        try {
            fragment.requireActivity().startActivity(Intent.createChooser(emailIntent, "Choose Email Client.."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(fragment.requireContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onUpgrade() {
        if (fragment.changeFragmentListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("changeFragmentListener");
            throw null;
        }
        // Asks the listener to switch to the fragment named "billingFragment", passing true.
        fragment.changeFragmentListener.onTagSelected("billingFragment", true);
    }

    @Override
    public void onSelectAll() {
        AlbumAdapter albumAdapter = fragment.imageAdapter;
        if (albumAdapter != null) {
            // The adapter flag is set before notifyDataSetChanged so every rebound row shows as
            // selected.
            albumAdapter.hasSelection = true;
            // addAll keeps anything already in selectedImages.
            SearchFragment.selectedImages.addAll(albumAdapter.differ.getCurrentList());
            albumAdapter.notifyDataSetChanged();
            // Switches the fragment to multi selection so later actions act on selectedImages.
            fragment.setSelectionMode("multiSelectionMode");
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
            throw null;
        }
    }
}
