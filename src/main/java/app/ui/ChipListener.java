/*
 * Callback interface for chip changes: one method receives the chip with its text, the other only
 * the removed chip's text.
 */
package app.ui;

import com.google.android.material.chip.Chip;

public interface ChipListener {
    public void onChipUpdated(String text, Chip chip);

    public void onChipRemoved(String chipText);
}
