/*
 * Wires a chip's close icon to its removal: the chip leaves its group and the listener learns
 * which text was removed.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;

/**
 * Close-icon click: takes the chip out of its group and tells the listener its text.
 */
public final class ChipRemoveListener implements View.OnClickListener {
    public final ViewGroup group;
    public final Chip chip;
    public final ChipListener listener;

    public ChipRemoveListener(ViewGroup group, Chip chip, ChipListener listener) {
        this.group = group;
        this.chip = chip;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The view leaves the group before the callback, so the listener already sees the group
        // without it; the text is still read from the detached chip.
        group.removeView(chip);
        listener.onChipRemoved(chip.getText().toString());
    }
}
