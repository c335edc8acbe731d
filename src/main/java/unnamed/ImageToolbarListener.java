/*
 * Dispatches the image detail screen's toolbar actions by kind: 0 opens the tag picker for the
 * current image, 1 shares the current image file, 2 asks for delete confirmation and 3 clears the
 * tag selection. Kinds 0 and 1 act only when isPositionValid returns true for currentPosition; a
 * null answer counts as false. Any other kind throws NullPointerException on click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.callbacks.TagListener;
import app.dialog.DeleteDialogFragment;
import app.fragments.ChipHelper;
import app.fragments.ImageDeleteAction;
import app.fragments.ImageDetailFragment;
import app.fragments.TagAddListener;
import app.model.ImageModel;
import app.screenshots.viewmodel.MainViewModel;

import java.io.File;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;


public final class ImageToolbarListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    if (this.kind == 0) {
      ImageDetailFragment imageDetailFragment = (ImageDetailFragment) this.owner;
      Boolean positionValid = imageDetailFragment.isPositionValid(imageDetailFragment.currentPosition);
      if (positionValid != null && positionValid.booleanValue()) {
        // With no viewModel the image is not stored, but the tag sheet still opens.
        MainViewModel mainViewModel = imageDetailFragment.viewModel;
        if (mainViewModel != null) {
          ImageModel imageModel = null;
          List<ImageModel> list = imageDetailFragment.images;
          if (list != null) {
            imageModel = list.get(imageDetailFragment.currentPosition);
          }
          // Throws NullPointerException if images is null, even though the position was judged
          // valid.
          Intrinsics.checkNotNull(imageModel);
          Intrinsics.checkNotNullParameter(imageModel, "imageModel");
          mainViewModel.selectedImage.setValue(imageModel);
        }
        DialogFragment dialog = new ChipHelper(new TagAddListener(imageDetailFragment));
        FragmentActivity host = imageDetailFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
        dialog.show(host.getSupportFragmentManager(), "tagBottomSheetDialog");
      }
    } else if (this.kind == 1) {
      ImageDetailFragment imageDetailFragment = (ImageDetailFragment) this.owner;
      Boolean positionValid = imageDetailFragment.isPositionValid(imageDetailFragment.currentPosition);
      if (positionValid != null && positionValid.booleanValue()) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Lets the receiving app read the shared content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        String imagePath = imageDetailFragment.currentImagePath;
        if (imagePath != null) {
          File file = new File(imagePath);
          Context context = imageDetailFragment.requireContext();
          FragmentActivity host = imageDetailFragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
          // The authority is the package name plus .fileprovider and must match the provider
          // declared in the manifest; getUriForFile throws IllegalArgumentException if the file
          // lies outside the provider's configured paths.
          intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, host.getPackageName() + ".fileprovider", file));
          // The chooser wraps the send intent; its result returns to this fragment under
          // ImageDetailFragment.requestCode.
          imageDetailFragment.startActivityForResult(Intent.createChooser(intent, "Share image using"), ImageDetailFragment.requestCode);
          return;
        }
        // Reached only when currentImagePath is null; ends in a thrown exception.
        Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
        throw null;
      }
    } else if (this.kind == 2) {
      ImageDetailFragment imageDetailFragment = (ImageDetailFragment) this.owner;
      // Unlike kinds 0 and 1, delete does not check the current position before showing the
      // dialog.
      Objects.requireNonNull(imageDetailFragment);
      ImageDeleteAction deleteAction = new ImageDeleteAction(imageDetailFragment);
      DialogFragment dialog = new DeleteDialogFragment(1, deleteAction);
      FragmentActivity host = imageDetailFragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
      dialog.show(host.getSupportFragmentManager(), "deleteConfirmDialog");
    } else if (this.kind == 3) {
      // tagListener may be null, in which case the click does nothing.
      TagListener tagListener = ((ImageDetailFragment) this.owner).tagListener;
      if (tagListener != null) {
        tagListener.onSelectionCleared();
      }
    } else {
      throw null;
    }
  }

  public ImageToolbarListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }
}
