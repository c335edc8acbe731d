/*
 * ChipListener whose two callbacks only reject null arguments and otherwise do nothing.
 */
package app.fragments;

import com.google.android.material.chip.Chip;

import app.ui.ChipListener;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpChipListener implements ChipListener {
	@Override
	public void onChipRemoved(String chipText) {
		Intrinsics.checkNotNullParameter(chipText, "chipText");
	}

	@Override
	public void onChipUpdated(String text, Chip chip) {
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(chip, "chip");
	}
}
