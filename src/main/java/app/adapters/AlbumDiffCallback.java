/*
 * Tells AlbumAdapter's differ which ImageModel entries are the same image and whether a kept entry
 * needs rebinding.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
	@Override
	public boolean areContentsTheSame(Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((ImageModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) newItem, "newItem");
		// True only when path, text, creationTime, hasTag and first200 all match. A change to any
		// of them makes areContentsTheSame return false.
		if (Intrinsics.areEqual(((ImageModel) oldItem).path, ((ImageModel) newItem).path) && Intrinsics.areEqual(((ImageModel) oldItem).text, ((ImageModel) newItem).text) && Intrinsics.areEqual(((ImageModel) oldItem).creationTime, ((ImageModel) newItem).creationTime) && ((ImageModel) oldItem).hasTag == ((ImageModel) newItem).hasTag && ((ImageModel) oldItem).first200 == ((ImageModel) newItem).first200) {
			return true;
		}
		return false;
	}

	@Override
	public boolean areItemsTheSame(Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((ImageModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) newItem, "newItem");
		// Identity is the file path alone. If the path stays but hasTag flips, the entry is kept
		// in place and rebound, while a changed path counts as a removal plus an insertion.
		return Intrinsics.areEqual(((ImageModel) oldItem).path, ((ImageModel) newItem).path);
	}
}
