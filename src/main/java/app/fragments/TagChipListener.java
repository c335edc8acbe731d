/*
 * When a chip is removed, passes the observer's fragment and the chip text to
 * ChipHelper.removeTag, then adds that text to the fragment's removedTags. For chip updates, only
 * the arguments are checked for null.
 */
package app.fragments;

import com.google.android.material.chip.Chip;

import app.ui.ChipListener;

import kotlin.jvm.internal.Intrinsics;

public final class TagChipListener implements ChipListener {
	public final TagChipObserver<?> inputListener;

	public TagChipListener(TagChipObserver<?> tagInputListener) {
		this.inputListener = tagInputListener;
	}

	@Override
	public void onChipRemoved(String chipText) {
		Intrinsics.checkNotNullParameter(chipText, "chipText");
		ChipHelper.removeTag(this.inputListener.getFragment(), chipText);
		this.inputListener.getFragment().removedTags.add(chipText);
	}

	@Override
	public void onChipUpdated(String text, Chip chip) {
		Intrinsics.checkNotNullParameter(text, "text");
		Intrinsics.checkNotNullParameter(chip, "chip");
	}
}
