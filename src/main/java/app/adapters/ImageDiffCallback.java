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
	public boolean areContentsTheSame(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		return obj.hashCode() == obj2.hashCode();
	}

	@Override
	public boolean areItemsTheSame(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		return Intrinsics.areEqual(((ImageModel) obj).path, ((ImageModel) obj2).path);
	}
}
