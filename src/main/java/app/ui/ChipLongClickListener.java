/*
 * Holds one Chip given at construction. It reacts to long presses on whatever view it is
 * registered with, but always acts on that stored chip and ignores the view passed in.
 */
package app.ui;

import android.view.View;

import com.google.android.material.chip.Chip;

// Toggles the chip's close icon on long click.
public final class ChipLongClickListener implements View.OnLongClickListener {
    public final Chip chip;

    public ChipLongClickListener(Chip chip) {
        super();
        this.chip = chip;
    }

    @Override
    public final boolean onLongClick(View it) {
        boolean closeIconVisible = this.chip.isCloseIconVisible();
        // The else-if runs only when the icon was hidden, so each long press flips the state
        // exactly once.
        if (closeIconVisible) {
            this.chip.setCloseIconVisible(false);
        } else if (!closeIconVisible) {
            this.chip.setCloseIconVisible(true);
        }

        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
