package com.google.android.material.card;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's MaterialCardView: a rounded card whose checked state shows a coloured stroke and tint. */
public class MaterialCardView extends FrameLayout {
    private boolean checked;

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChecked(false);
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Checks even a card that is not checkable, while Material ignores setChecked unless the card
     * is checkable and enabled.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable card = new GradientDrawable();
        card.setCornerRadius(8 * dp);
        card.setColor(checked ? 0xFFE8EEFD : Color.WHITE);
        card.setStroke(Math.round((checked ? 3 : 1) * dp), checked ? 0xFF3D6FE8 : 0x1F000000);
        setBackground(card);
    }
}
