package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * Stand-in for Material's BottomSheetDialog: a full-width dialog at the bottom of the screen whose content
 * sits in a sheet; the sheet's BottomSheetBehavior caps it at the peek height until expanded.
 */
public class BottomSheetDialog extends Dialog {
    public BottomSheetDialog(Context context, int theme) {
        super(context, theme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(View view) {
        Sheet sheet = new Sheet(getContext());
        sheet.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setContentView(sheet);
        // after the decor exists: installing it resets a floating window's layout
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The sheet has no touch handling, so it cannot be dragged open or swiped away as Material's
     * can; only setState changes it.
     */
    static final class Sheet extends FrameLayout {
        Sheet(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthSpec, int heightSpec) {
            int available = MeasureSpec.getSize(heightSpec);
            if (BottomSheetBehavior.from(this).getState() != BottomSheetBehavior.STATE_EXPANDED
                    && MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
                // Material's automatic peek uses the same 9:16 width rule but is floored at a
                // fixed minimum, not half the available height.
                int peek = Math.max(available - getResources().getDisplayMetrics().widthPixels * 9 / 16, available / 2);
                heightSpec = MeasureSpec.makeMeasureSpec(peek, MeasureSpec.AT_MOST);
            }
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
