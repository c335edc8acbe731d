package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.fragments.MainOptionDialog;

/**
 * kind 0 (oldest) forwards to onCancel and kind 1 (newest) to onSort; any other kind
 * throws a NullPointerException.
 */
public final class DialogActionListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object dialog;

  @Override
  public final void onClick(View view) {
    int i = this.kind;
    if (i != 0) {
      // In both branches the listener is notified before the dialog is dismissed.
      if (i == 1) {
        ((MainOptionDialog) this.owner).mainOptionListener.onSort();
        ((BottomSheetDialog) this.dialog).dismiss();
      } else {
        throw null;
      }
    } else {
      ((MainOptionDialog) this.owner).mainOptionListener.onCancel();
      ((BottomSheetDialog) this.dialog).dismiss();
    }
  }

  public DialogActionListener(int i, Object obj, Object obj2) {
    this.kind = i;
    this.owner = obj;
    this.dialog = obj2;
  }
}
