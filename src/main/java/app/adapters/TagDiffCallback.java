package app.adapters;

import androidx.recyclerview.widget.DiffUtil;

import app.model.TagModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tags count as the same when their tagName is equal. The areContentsTheSame check also
 * requires equal names.
 */
public final class TagDiffCallback extends DiffUtil.ItemCallback {
	@Override public boolean areContentsTheSame( Object obj,  Object obj2) {
		Intrinsics.checkNotNullParameter((TagModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) obj2, "newItem");
		if (Intrinsics.areEqual(((TagModel) obj).tagName, ((TagModel) obj2).tagName) && ((TagModel) obj).tagId == ((TagModel) obj2).tagId) {
			return true;
		}
		return false;
	}

	@Override public boolean areItemsTheSame( Object obj,  Object obj2) {
		Intrinsics.checkNotNullParameter((TagModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) obj2, "newItem");
		return Intrinsics.areEqual(((TagModel) obj).tagName, ((TagModel) obj2).tagName);
	}
}
