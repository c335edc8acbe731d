package com.google.android.material.chip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stand-in for Material's ChipGroup: lays its chips out in a horizontal row. */
public class ChipGroup extends LinearLayout {
    public ChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A single row with no wrapping, while Material's ChipGroup flows chips onto new lines.
        setOrientation(HORIZONTAL);
    }
}
