package app.fragments;

import com.google.android.material.chip.Chip;

import app.ui.ChipListener;

/**
 * Ignores both chip events, and neither one changes any state.
 */
public final class NoOpChipListener implements ChipListener {
	@Override
	public void onChipRemoved(String str) {
		r.n.b.h.e(str, "chipText");
	}

	@Override
	public void onChipUpdated(String str, Chip chip) {
		r.n.b.h.e(str, "text");
		r.n.b.h.e(chip, "chip");
	}
}
