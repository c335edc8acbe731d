/*
 * Click listener for sort options in a bottom-sheet menu: it tells the owning dialog's listener
 * which sort order was picked, then closes the sheet.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.fragments.MainOptionDialog;

/**
 * kind 0 (oldest) forwards to onSortOldest and kind 1 (newest) to onSortNewest; any other kind
 * throws a NullPointerException.
 */
public final class DialogActionListener implements View.OnClickListener {
  public final int kind;
  public final Object owner;
  public final Object dialog;

  @Override
  public final void onClick(View view) {
    if (this.kind != 0) {
      if (this.kind == 1) {
        ((MainOptionDialog) this.owner).mainOptionListener.onSortNewest();
        ((BottomSheetDialog) this.dialog).dismiss();
      } else {
        throw null;
      }
    } else {
      ((MainOptionDialog) this.owner).mainOptionListener.onSortOldest();
      ((BottomSheetDialog) this.dialog).dismiss();
    }
  }

  /**
   * owner must be a MainOptionDialog and dialog a BottomSheetDialog; a wrong type fails with
   * ClassCastException only when the click arrives, not here.
   */
  public DialogActionListener(int kind, Object owner, Object dialog) {
    this.kind = kind;
    this.owner = owner;
    this.dialog = dialog;
  }
}
