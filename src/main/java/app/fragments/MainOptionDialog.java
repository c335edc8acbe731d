/*
 * Builds the main options bottom sheet and routes its taps. onCreateView inflates the layout,
 * finds the six buttons and gives each a MainOptionClickListener that carries a fixed index and
 * this dialog. onClick switches on that index to call the matching MainOptionListener method, open
 * the sort sheet, or just dismiss. The listener passed to the constructor is the only channel back
 * to the host. The sort sheet hands this same dialog on to DialogActionListener for its two
 * choices.
 */
package app.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fenvevik.screenshots.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import unnamed.DialogActionListener;

/**
 * Sheet of six option buttons. Select all, change directory, upgrade and help go to the listener
 * and then call dismiss. Sort opens its own sheet. Cancel only calls dismiss.
 */
public final class MainOptionDialog extends BottomSheetDialogFragment {
    /**
     * Root of the inflated layout. It is set first in onCreateView because every button lookup
     * goes through it.
     */
    public View dialogView;
    /**
     * Receives the option callbacks. It is fixed at construction, where it must be non-null.
     */
    public final MainOptionListener mainOptionListener;
    /**
     * The six button fields stay null until onCreateView runs. None of them gets a click listener
     * until all six have been found.
     */
    public MaterialButton btnCancel;
    public MaterialButton btnSelectAll;
    public MaterialButton btnSort;
    public MaterialButton btnChangeDirectory;
    public MaterialButton btnUpgrade;
    public MaterialButton btnHelp;

    /**
     * onSortNewest and onSortOldest are reached from the sort sheet's buttons
     * through DialogActionListener; the other four are invoked here.
     */
    public interface MainOptionListener {
        /**
         * Index 0 calls this method, 2 calls onChangeDirectory, 3 calls onUpgrade and 4 calls
         * onHelp. Each call runs before the sheet is dismissed.
         */
        void onSelectAll();

        void onSortNewest();

        void onChangeDirectory();

        void onUpgrade();

        void onHelp();

        void onSortOldest();
    }

    /**
     * Lookups run in a fixed order: cancel, select all, sort, change directory, upgrade, help.
     * Listeners are attached only after all six are found. A missing id makes findViewById return
     * null and the not-null check throws, and a view that is not a MaterialButton fails the cast.
     * So the layout must contain all six ids as MaterialButtons.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the fragment framework attaches the returned view while
        // container still supplies the layout parameters.
        View inflate = inflater.inflate(R.layout.layout_main_option_dialog, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026dialog, container, false)");
        this.dialogView = inflate;
        View findViewById = inflate.findViewById(R.id.mainOptionDialog_txt_cancel);
        Intrinsics.checkNotNullExpressionValue(findViewById, "dialogView.findViewById(\u2026nOptionDialog_txt_cancel)");
        this.btnCancel = (MaterialButton) findViewById;
        View view = this.dialogView;
        // Each nested branch reads dialogView again. The matching else branches at the bottom
        // throw UninitializedPropertyAccessException, so the method either returns the root or
        // throws.
        if (view != null) {
            View findViewById2 = view.findViewById(R.id.mainOptionDialog_txt_selectAll);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "dialogView.findViewById(\u2026tionDialog_txt_selectAll)");
            this.btnSelectAll = (MaterialButton) findViewById2;
            View view2 = this.dialogView;
            if (view2 != null) {
                View findViewById3 = view2.findViewById(R.id.mainOptionDialog_txt_sort);
                Intrinsics.checkNotNullExpressionValue(findViewById3, "dialogView.findViewById(\u2026ainOptionDialog_txt_sort)");
                this.btnSort = (MaterialButton) findViewById3;
                View view3 = this.dialogView;
                if (view3 != null) {
                    View findViewById4 = view3.findViewById(R.id.mainOptionDialog_txt_change_directory);
                    Intrinsics.checkNotNullExpressionValue(findViewById4, "dialogView.findViewById(\u2026log_txt_change_directory)");
                    this.btnChangeDirectory = (MaterialButton) findViewById4;
                    View view4 = this.dialogView;
                    if (view4 != null) {
                        View findViewById5 = view4.findViewById(R.id.mainOptionDialog_txt_upgrade);
                        Intrinsics.checkNotNullExpressionValue(findViewById5, "dialogView.findViewById(\u2026OptionDialog_txt_upgrade)");
                        this.btnUpgrade = (MaterialButton) findViewById5;
                        View view5 = this.dialogView;
                        if (view5 != null) {
                            View findViewById6 = view5.findViewById(R.id.mainOptionDialog_txt_help);
                            Intrinsics.checkNotNullExpressionValue(findViewById6, "dialogView.findViewById(\u2026ainOptionDialog_txt_help)");
                            this.btnHelp = (MaterialButton) findViewById6;
                            // The indices given here are the cases in
                            // MainOptionClickListener.onClick: 0 select all, 1 sort, 2 change
                            // directory, 3 upgrade, 4 help, 5 cancel. Changing one side without
                            // the other sends taps to the wrong action.
                            MaterialButton materialButton = this.btnSelectAll;
                            if (materialButton != null) {
                                materialButton.setOnClickListener(new MainOptionClickListener(0, this));
                                MaterialButton materialButton2 = this.btnSort;
                                if (materialButton2 != null) {
                                    materialButton2.setOnClickListener(new MainOptionClickListener(1, this));
                                    MaterialButton materialButton3 = this.btnChangeDirectory;
                                    if (materialButton3 != null) {
                                        materialButton3.setOnClickListener(new MainOptionClickListener(2, this));
                                        MaterialButton materialButton4 = this.btnUpgrade;
                                        if (materialButton4 != null) {
                                            materialButton4.setOnClickListener(new MainOptionClickListener(3, this));
                                            MaterialButton materialButton5 = this.btnHelp;
                                            if (materialButton5 != null) {
                                                materialButton5.setOnClickListener(new MainOptionClickListener(4, this));
                                                MaterialButton materialButton6 = this.btnCancel;
                                                if (materialButton6 != null) {
                                                    materialButton6.setOnClickListener(new MainOptionClickListener(5, this));
                                                    View view6 = this.dialogView;
                                                    if (view6 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                                                        throw null;
                                                    }
                                                    // Returning the root hands it to the fragment
                                                    // framework as this fragment's view.
                                                    return view6;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("btnCancel");
                                                throw null;
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("btnHelp");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("btnUpgrade");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("btnChangeDirectory");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("btnSort");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("btnSelectAll");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A null listener fails here at construction, not later on the first tap.
     */
    public MainOptionDialog(MainOptionListener mainOptionListener) {
        Intrinsics.checkNotNullParameter(mainOptionListener, "mainOptionListener");
        this.mainOptionListener = mainOptionListener;
    }

    /**
     * One click handler class serves all six buttons. kind picks the action and owner is the
     * dialog, cast back on every tap.
     */
    public static final class MainOptionClickListener implements View.OnClickListener {
        // index of the pressed option button
        public final int kind;
        /**
         * Typed as Object, so each case casts it to MainOptionDialog; any other type throws
         * ClassCastException when the button is tapped.
         */
        public final Object owner;

        public MainOptionClickListener(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Worked example: tapping help runs a listener built with kind 4, so case 4 calls
            // onHelp and then dismisses the sheet.
            switch (this.kind) {
                // The listener is called before dismiss, so it runs while this dialog is still its
                // owner.
                case 0:
                    ((MainOptionDialog) this.owner).mainOptionListener.onSelectAll();
                    ((MainOptionDialog) this.owner).dismiss();
                    // Every case returns, so no case falls through into the next.
                    return;
                // Sort calls no listener method itself. It builds a second sheet and leaves the
                // sort callbacks to that sheet's buttons.
                case 1:
                    MainOptionDialog mainOptionDialog = (MainOptionDialog) this.owner;
                    // Throws NullPointerException if the owner is null, before any sheet is built.
                    Objects.requireNonNull(mainOptionDialog);
                    // The sort sheet is a separate dialog tied to the activity. It is not nested
                    // in this one, so it stays up after dismiss below.
                    BottomSheetDialog sortDialog = new BottomSheetDialog(mainOptionDialog.requireActivity(), R.style.TopRoundBottomSheet);
                    // requireActivity is called twice, once for the sheet's context and once for
                    // the inflater. Both calls throw IllegalStateException if the fragment is
                    // detached.
                    Activity activity = mainOptionDialog.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Inflated with no parent because the sheet receives the view through
                    // setContentView below.
                    View inflate = activity.getLayoutInflater().inflate(R.layout.layout_sort_dialog, (ViewGroup) null);
                    Intrinsics.checkNotNullExpressionValue(inflate, "requireActivity().layout\u2026layout_sort_dialog, null)");
                    Window window = sortDialog.getWindow();
                    if (window != null) {
                        // A transparent window, so only the themed sheet content shows.
                        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    }
                    sortDialog.setContentView(inflate);
                    sortDialog.show();
                    // The buttons are looked up and wired after show. This click handler runs on
                    // the main thread, so no tap on the new sheet can be handled in between.
                    View findViewById = inflate.findViewById(R.id.btn_sort_alert_oldest);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "sheetView.findViewById(R.id.btn_sort_alert_oldest)");
                    MaterialButton materialButton = (MaterialButton) findViewById;
                    View findViewById2 = inflate.findViewById(R.id.btn_sort_alert_newest);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "sheetView.findViewById(R.id.btn_sort_alert_newest)");
                    MaterialButton materialButton2 = (MaterialButton) findViewById2;
                    // The oldest button gets index 0 and the newest gets index 1. Both listeners
                    // receive this dialog and the sort sheet.
                    materialButton.setOnClickListener(new DialogActionListener(0, mainOptionDialog, sortDialog));
                    materialButton2.setOnClickListener(new DialogActionListener(1, mainOptionDialog, sortDialog));
                    ((MainOptionDialog) this.owner).dismiss();
                    return;
                case 2:
                    ((MainOptionDialog) this.owner).mainOptionListener.onChangeDirectory();
                    ((MainOptionDialog) this.owner).dismiss();
                    return;
                case 3:
                    ((MainOptionDialog) this.owner).mainOptionListener.onUpgrade();
                    ((MainOptionDialog) this.owner).dismiss();
                    return;
                case 4:
                    ((MainOptionDialog) this.owner).mainOptionListener.onHelp();
                    ((MainOptionDialog) this.owner).dismiss();
                    return;
                // Cancel skips the listener entirely.
                case 5:
                    ((MainOptionDialog) this.owner).dismiss();
                    return;
                // Any kind outside 0 to 5 throws NullPointerException, because throw null raises
                // one.
                default:
                    throw null;
            }
        }
    }
}
