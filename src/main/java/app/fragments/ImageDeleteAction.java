/*
 * Handles confirmation of deleting the image shown on the detail screen, using currentImagePath as
 * set by CurrentImageObserver. On success it clears the fragment's cached slider holders, removes
 * the path from the view model, flags a pending search and shows "Image Deleted". If delete
 * returns false, it shows "Image not deleted". A SecurityException is only logged, with no toast.
 */
package app.fragments;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.adapters.ImageSliderAdapter;
import app.dialog.DeleteDialogFragment;
import app.screenshots.viewmodel.MainViewModel;

import com.fenvevik.screenshots.R;

import java.io.File;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ImageDeleteAction implements DeleteDialogFragment.DeleteDialogListener {
    public final ImageDetailFragment fragment;

    public ImageDeleteAction(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        String path = fragment.currentImagePath;
        // A null path throws UninitializedPropertyAccessException before any file is touched.
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
            throw null;
        }

        File file = new File(path);
        try {
            boolean fileDeleted = file.delete();
            Toast toast;
            View toastView;
            String message;
            if (fileDeleted) {
                HashMap<Integer, ImageSliderAdapter.ImageSliderViewHolder> mHolders = fragment.viewHolders;
                if (mHolders != null) {
                    // Every cached holder is cleared, not just the entry of the deleted image.
                    mHolders.clear();
                }

                MainViewModel viewModel = fragment.viewModel;
                // With no view model the file is still gone but the model keeps its path; unlike
                // the path checks, this case throws nothing.
                if (viewModel != null) {
                    // The field is read again here, and a null value throws, so it must still be
                    // set when the delete succeeds.
                    path = fragment.currentImagePath;
                    if (path == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
                        throw null;
                    }

                    viewModel.removeImage(path);
                }

                SearchFragment.isSearching = true;
                Activity activity = fragment.requireActivity();
                message = "Image Deleted";
                toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = activity.getLayoutInflater();
                toastView = inflater.inflate(R.layout.layout_toast, activity.findViewById(R.id.toast_constraint_layout));
                View textView = toastView.findViewById(R.id.toast_txt);
                ((TextView) textView).setText(message);
                toast.setView(toastView);
                toast.show();
            } else {
                Activity activity = fragment.requireActivity();
                message = "Image not deleted";
                toast = new Toast(activity);
                toast.setDuration(Toast.LENGTH_SHORT);
                LayoutInflater inflater = activity.getLayoutInflater();
                toastView = inflater.inflate(R.layout.layout_toast, activity.findViewById(R.id.toast_constraint_layout));
                View textView = toastView.findViewById(R.id.toast_txt);
                ((TextView) textView).setText(message);
                toast.setView(toastView);
                toast.show();
            }
        } catch (SecurityException e) {
            String s = e.getLocalizedMessage();
            // A null exception message makes checkNotNull throw instead of logging.
            Intrinsics.checkNotNull(s);
            Log.d("FileDelete", s);
        }

    }
}
