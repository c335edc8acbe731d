package com.google.android.material.chip;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.CheckBox;

/**
 * Stand-in for Material's Chip: a checkable pill-shaped text view with an optional start icon (a dot) and an
 * optional close icon (an "×" at the end); a touch released on the close icon calls the close-icon listener.
 */
public class Chip extends CheckBox {
    /**
     * checkable starts true for every chip, where Material takes its default from the chip style.
     */
    private boolean chipIconVisible, closeIconVisible, checkable = true, closeTouch;
    private OnClickListener closeListener;

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setButtonDrawable(null);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable pill = new GradientDrawable();
        pill.setCornerRadius(1000);
        pill.setColor(new ColorStateList(new int[][] {{android.R.attr.state_checked}, {}}, new int[] {0xFFC5D3F6, 0xFFE0E0E0}));
        setBackground(pill);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        setCompoundDrawablePadding(pad / 2);
    }

    public boolean isChipIconVisible() {
        return chipIconVisible;
    }

    public void setChipIconVisible(boolean visible) {
        chipIconVisible = visible;
        showIcons();
    }

    public boolean isCloseIconVisible() {
        return closeIconVisible;
    }

    public void setCloseIconVisible(boolean visible) {
        closeIconVisible = visible;
        showIcons();
    }

    public boolean isCheckable() {
        return checkable;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    /**
     * Only toggle honours checkable; setChecked still checks a non-checkable chip here, which
     * Material's Chip ignores.
     */
    @Override
    public void toggle() {
        if (checkable) {
            super.toggle();
        }
    }

    public void setOnCloseIconClickListener(OnClickListener listener) {
        closeListener = listener;
    }

    public boolean performCloseIconClick() {
        if (closeListener == null) {
            return false;
        }
        // No click sound or accessibility event, both of which Material's performCloseIconClick
        // sends.
        closeListener.onClick(this);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // The close-icon hit area is the whole end-padding strip, not the icon's touch bounds
            // that Material uses.
            closeTouch = closeIconVisible && event.getX() >= getWidth() - getTotalPaddingRight();
        }
        if (!closeTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getTotalPaddingRight()) {
            performCloseIconClick();
        }
        return true;
    }

    private void showIcons() {
        setCompoundDrawablesRelativeWithIntrinsicBounds(chipIconVisible ? icon(false) : null, null, closeIconVisible ? icon(true) : null, null);
    }

    private Drawable icon(boolean cross) {
        Path path = new Path();
        if (cross) {
            path.moveTo(5, 5);
            path.lineTo(13, 13);
            path.moveTo(13, 5);
            path.lineTo(5, 13);
        } else {
            path.addCircle(9, 9, 6, Path.Direction.CW);
        }
        ShapeDrawable icon = new ShapeDrawable(new PathShape(path, 18, 18));
        int size = Math.round(18 * getResources().getDisplayMetrics().density);
        icon.setIntrinsicWidth(size);
        icon.setIntrinsicHeight(size);
        icon.getPaint().setColor(0xFF616161);
        icon.getPaint().setStyle(cross ? Paint.Style.STROKE : Paint.Style.FILL);
        icon.getPaint().setStrokeWidth(2);
        return icon;
    }
}
