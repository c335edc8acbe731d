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


/**
 * kind picks the action on the ImageDetailFragment owner: 0 tags, 1 share, 2 delete, 3 clear
 * selection; any other value throws.
 */
public final class ImageToolbarListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i == 0) {
      ImageDetailFragment imageDetailFragment = (ImageDetailFragment) this.owner;
      Boolean positionValid = imageDetailFragment.isPositionValid(imageDetailFragment.currentPosition);
      // A null result counts as invalid, the same as false, so nothing happens for an out-of-range
      // position.
      if (positionValid != null && positionValid.booleanValue()) {
        MainViewModel mainViewModel = ((ImageDetailFragment) this.owner).viewModel;
        if (mainViewModel != null) {
          ImageModel imageModel = null;
          List<ImageModel> list = ((ImageDetailFragment) this.owner).images;
          if (list != null) {
            imageModel = list.get(((ImageDetailFragment) this.owner).currentPosition);
          }
          Intrinsics.checkNotNull(imageModel);
          Intrinsics.checkNotNullParameter(imageModel, "imageModel");
          // The current image is stored in selectedImage before the tag sheet is shown.
          mainViewModel.selectedImage.setValue(imageModel);
        }
        DialogFragment dialog = new ChipHelper(new TagAddListener((ImageDetailFragment) this.owner));
        FragmentActivity host = ((ImageDetailFragment) this.owner).requireActivity();
        Intrinsics.checkNotNullExpressionValue(host, "requireActivity()");
        dialog.show(host.getSupportFragmentManager(), "tagBottomSheetDialog");
      }
    } else if (i == 1) {
      ImageDetailFragment imageDetailFragment2 = (ImageDetailFragment) this.owner;
      Boolean positionValid = imageDetailFragment2.isPositionValid(imageDetailFragment2.currentPosition);
      if (positionValid != null && positionValid.booleanValue()) {
        Intent intent = new Intent("android.intent.action.SEND");
        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, letting the receiving app read the shared
        // content URI.
        intent.addFlags(1);
        intent.setType("image/*");
        String str = ((ImageDetailFragment) this.owner).currentImagePath;
        if (str != null) {
          File file = new File(str);
          Context context = ((ImageDetailFragment) this.owner).requireContext();
          FragmentActivity host2 = ((ImageDetailFragment) this.owner).requireActivity();
          Intrinsics.checkNotNullExpressionValue(host2, "requireActivity()");
          // The authority is the package name plus ".fileprovider", so a package a.b uses
          // "a.b.fileprovider".
          intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, host2.getPackageName() + ".fileprovider", file));
          ((ImageDetailFragment) this.owner).startActivityForResult(Intent.createChooser(intent, "Share image using"), 6);
          return;
        }
        // Reached only when currentImagePath is null; ends in h.j and a thrown exception.
        Intrinsics.throwUninitializedPropertyAccessException("currentImagePath");
        throw null;
      }
    } else if (i == 2) {
      // Deletion skips the position check and always asks for confirmation first.
      ImageDetailFragment imageDetailFragment3 = (ImageDetailFragment) this.owner;
      int requestCode = ImageDetailFragment.requestCode;
      // Throws NullPointerException when owner is null.
      Objects.requireNonNull(imageDetailFragment3);
      ImageDeleteAction deleteAction = new ImageDeleteAction(imageDetailFragment3);
      DialogFragment dialog2 = new DeleteDialogFragment(1, deleteAction);
      FragmentActivity host3 = imageDetailFragment3.requireActivity();
      Intrinsics.checkNotNullExpressionValue(host3, "requireActivity()");
      dialog2.show(host3.getSupportFragmentManager(), "deleteConfirmDialog");
    } else if (i == 3) {
      TagListener tagListener = ((ImageDetailFragment) this.owner).tagListener;
      // Does nothing when no tagListener is attached.
      if (tagListener != null) {
        tagListener.onSelectionCleared();
      }
    } else {
      throw null;
    }
  }

  public ImageToolbarListener(int i, Object obj) {
    this.kind = i;
    this.owner = obj;
  }
}
