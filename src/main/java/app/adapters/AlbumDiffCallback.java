package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Items count as the same when their paths are equal.
 */
public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public boolean areContentsTheSame(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		// True only when path, text, creationTime, hasTag and first200 all match. A change to any
		// of them makes areContentsTheSame return false.
		if (Intrinsics.areEqual(((ImageModel) obj).path, ((ImageModel) obj2).path) && Intrinsics.areEqual(((ImageModel) obj).text, ((ImageModel) obj2).text) && Intrinsics.areEqual(((ImageModel) obj).creationTime, ((ImageModel) obj2).creationTime) && ((ImageModel) obj).hasTag == ((ImageModel) obj2).hasTag && ((ImageModel) obj).first200 == ((ImageModel) obj2).first200) {
			return true;
		}
		return false;
	}

	@Override
	public boolean areItemsTheSame(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		return Intrinsics.areEqual(((ImageModel) obj).path, ((ImageModel) obj2).path);
	}
}
