package app.adapters;

import app.model.ImageModel;

import kotlin.jvm.internal.Intrinsics;

import p.q.c.q_2;

/**
 * Items count as the same when their paths are equal. The a check compares hashCode, so content
 * equality follows ImageModel.hashCode.
 */
public final class ImageDiffCallback extends q_2.e {
	@Override
	public boolean a(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		return obj.hashCode() == obj2.hashCode();
	}

	@Override
	public boolean b(Object obj, Object obj2) {
		Intrinsics.checkNotNullParameter((ImageModel) obj, "oldItem");
		Intrinsics.checkNotNullParameter((ImageModel) obj2, "newItem");
		return Intrinsics.areEqual(((ImageModel) obj).path, ((ImageModel) obj2).path);
	}
}
