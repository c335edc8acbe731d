package app.adapters;

import app.model.TagModel;

import p.q.c.q_2;

/**
 * Tags count as the same when their tagName is equal. The a check also requires equal names.
 */
public final class TagDiffCallback extends q_2.e {
	@Override public boolean a( Object obj,  Object obj2) {
		r.n.b.h.e((TagModel) obj, "oldItem");
		r.n.b.h.e((TagModel) obj2, "newItem");
		if (r.n.b.h.a(((TagModel) obj).tagName, ((TagModel) obj2).tagName) && ((TagModel) obj).tagId == ((TagModel) obj2).tagId) {
			return true;
		}
		return false;
	}

	@Override public boolean b( Object obj,  Object obj2) {
		r.n.b.h.e((TagModel) obj, "oldItem");
		r.n.b.h.e((TagModel) obj2, "newItem");
		return r.n.b.h.a(((TagModel) obj).tagName, ((TagModel) obj2).tagName);
	}
}
