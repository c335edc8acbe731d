package app.adapters;

import app.model.TagModel;

import kotlin.jvm.internal.Intrinsics;

import p.q.c.q_2;

/**
 * Tags count as the same when their tagName is equal. The a check also requires equal names.
 */
public final class TagDiffCallback extends q_2.e {
	@Override public boolean a( Object obj,  Object obj2) {
		Intrinsics.checkNotNullParameter((TagModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) obj2, "newItem");
		if (Intrinsics.areEqual(((TagModel) obj).tagName, ((TagModel) obj2).tagName) && ((TagModel) obj).tagId == ((TagModel) obj2).tagId) {
			return true;
		}
		return false;
	}

	@Override public boolean b( Object obj,  Object obj2) {
		Intrinsics.checkNotNullParameter((TagModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((TagModel) obj2, "newItem");
		return Intrinsics.areEqual(((TagModel) obj).tagName, ((TagModel) obj2).tagName);
	}
}
