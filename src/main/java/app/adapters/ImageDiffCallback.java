package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items count as the same when their paths are equal. The areContentsTheSame check compares
 * hashCode, so content equality follows ImageModel.hashCode.
 */
public final class ImageDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((ImageModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) newItem, "newItem");
		return oldItem.hashCode() == newItem.hashCode();
	}

	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((ImageModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) newItem, "newItem");
		return Intrinsics.areEqual(((ImageModel) oldItem).path, ((ImageModel) newItem).path);
	}
}
