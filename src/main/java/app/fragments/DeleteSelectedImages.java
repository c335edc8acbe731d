/*
 * Handles confirmation of deleting the images selected on the search screen. It reads the selected
 * paths and shows a progress sheet sized to their count. It then deletes each file that exists,
 * and for each success it removes the path from the view model and flags a pending search. Finally
 * it shows a custom toast with the number deleted, returns the fragment to single selection and
 * dismisses the sheet.
 */
package app.fragments;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.dialog.DeleteDialogFragment;
import app.screenshots.viewmodel.MainViewModel;

import com.fenvevik.screenshots.R;

import java.io.File;
import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DeleteSelectedImages implements DeleteDialogFragment.DeleteDialogListener {
    public final SearchFragment fragment;

    public DeleteSelectedImages(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        // The "ImageModelPath" selection yields a Pair whose second item is used as the path list;
        // a null Pair or list makes the whole confirm do nothing.
        Pair<?, ?> selectedImagePath = fragment.getSelectionValues(SearchFragment.selectedImages, "ImageModelPath");
        ArrayList<String> imagePath = selectedImagePath != null ? (ArrayList<String>) selectedImagePath.getSecond() : null;
        // Starts false and is shared with DialogCreatedListener so the progress sheet can flag a
        // cancel.
        Ref.BooleanRef isCancelled = new Ref.BooleanRef();
        isCancelled.element = false;
        if (imagePath != null) {
            int counter = 0;
            ProgressBottomSheet sheet = new ProgressBottomSheet("Deleting images...", imagePath.size(), new DialogCreatedListener(fragment, isCancelled));
            sheet.show(fragment.requireActivity().getSupportFragmentManager(), "processDialog");

            for (String path : imagePath) {
                File file = new File(path);
                // Paths whose file is already gone are skipped without a log and are not counted.
                if (file.exists()) {
                    try {
                        boolean fileDeleted = file.delete();
                        if (fileDeleted) {
                            counter = counter + 1;
                            MainViewModel viewModel = fragment.viewModel;
                            // A missing view model throws UninitializedPropertyAccessException
                            // after the file is already deleted, which stops the loop and skips
                            // the toast and dismiss.
                            if (viewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            String absolutePath = file.getAbsolutePath();
                            viewModel.removeImage(absolutePath);
                            // Setting isSearching lets the updated results pass
                            // SearchResultObserver even while processing is running.
                            SearchFragment.isSearching = true;

                        } else {
                            Log.d("FileDelete", "File not Deleted");
                        }
                    } catch (SecurityException e) {
                        String s = e.getLocalizedMessage();
                        Intrinsics.checkNotNull(s);
                        Log.d("FileDelete", s);
                    }
                }
            }
            Activity activity = fragment.requireActivity();
            // The count covers successful deletes only, e.g. 3 of 5 selected paths deleted gives
            // "3 Images deleted".
            String message = counter + " Images deleted";
            Toast toast = new Toast(activity);
            toast.setDuration(Toast.LENGTH_SHORT);
            LayoutInflater inflater = activity.getLayoutInflater();
            View toastView = inflater.inflate(R.layout.layout_toast, activity.findViewById(R.id.toast_constraint_layout));
            TextView textView = (TextView) toastView.findViewById(R.id.toast_txt);
            textView.setText(message);
            toast.setView(toastView);
            toast.show();
            fragment.setSelectionMode("singleSelectionMode");
            // The sheet is dismissed only after every path has been tried and the toast is shown.
            sheet.dismiss();

        }
    }
}
