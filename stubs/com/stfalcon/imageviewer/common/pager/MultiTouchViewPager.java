package com.stfalcon.imageviewer.common.pager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager2.widget.ViewPager2;

/** Stand-in for StfalconImageViewer's MultiTouchViewPager (never named by the app): isIdle is false while a finger drags it. */
public class MultiTouchViewPager extends ViewPager2 {
    public boolean isIdle = true;
    private float downX;

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN -> downX = event.getX();
            // isIdle here follows only the finger's travel past the touch slop, not the pager's
            // scroll state as in the library.
            case MotionEvent.ACTION_MOVE -> isIdle &= Math.abs(event.getX() - downX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop();
            case MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> isIdle = true;
            default -> { }
        }
        return super.dispatchTouchEvent(event);
    }
}
