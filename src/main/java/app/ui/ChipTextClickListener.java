/*
 * Forwards a tap on a chip's text to the listener, passing the chip as well so the listener can
 * act on that chip.
 */
package app.ui;

import android.view.View;

import com.google.android.material.chip.Chip;

/**
 * Chip text click: tells the listener the chip's text and the chip.
 */
public final class ChipTextClickListener implements View.OnClickListener {
    public final ChipListener listener;
    public final Chip chip;

    public ChipTextClickListener(ChipListener listener, Chip chip) {
        this.listener = listener;
        this.chip = chip;
    }

    @Override
    public void onClick(View view) {
        // The text is read at click time, so a chip relabelled after construction reports its
        // current label.
        listener.onChipUpdated(chip.getText().toString(), chip);
    }
}
