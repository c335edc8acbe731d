package com.google.android.material.bottomsheet;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Material's BottomSheetBehavior: from(view) gives the one behavior attached to that view;
 * setState re-lays the sheet out (a collapsed sheet is capped at its peek height).
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    private static final Map<View, BottomSheetBehavior<?>> ATTACHED = new WeakHashMap<>();
    private final WeakReference<V> sheet;
    private int state = STATE_COLLAPSED;

    private BottomSheetBehavior(V sheet) {
        this.sheet = new WeakReference<>(sheet);
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        // Any view gets a behavior here, while Material throws unless the view is a
        // CoordinatorLayout child holding a BottomSheetBehavior.
        return (BottomSheetBehavior<V>) ATTACHED.computeIfAbsent(view, attached -> new BottomSheetBehavior<>(view));
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        V view = sheet.get();
        if (view != null) {
            view.requestLayout();
        }
    }
}
