/*
 * Item callback for TagModel lists, used by TagAdapter's differ.
 */
package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.TagModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tags count as the same when their tagName is equal. The areContentsTheSame check also
 * requires equal names.
 */
public final class TagDiffCallback extends DiffUtil.ItemCallback {
	@Override public boolean areContentsTheSame( Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((TagModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) newItem, "newItem");
		// tagId must match as well as tagName. Two tags with the same name and ids 3 and 4 are one
		// item whose contents changed, so the row is rebound rather than removed and reinserted.
		if (Intrinsics.areEqual(((TagModel) oldItem).tagName, ((TagModel) newItem).tagName) && ((TagModel) oldItem).tagId == ((TagModel) newItem).tagId) {
			return true;
		}
		return false;
	}

	@Override public boolean areItemsTheSame( Object oldItem, Object newItem) {
		Intrinsics.checkNotNullParameter((TagModel) oldItem, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) newItem, "newItem");
		return Intrinsics.areEqual(((TagModel) oldItem).tagName, ((TagModel) newItem).tagName);
	}
}
