package app.ui;

import com.google.android.material.chip.Chip;

/**
 * Two abstract methods, so it cannot be supplied as a lambda.
 */
public interface ChipListener {
    public void onChipUpdated(String filePath, Chip currentChip);

    public void onChipRemoved(String type);
}
