package d.e.a.q;

import android.graphics.drawable.Drawable;

import d.e.a.m.o.b.Transformation;

/** Stand-in for Glide's BaseRequestOptions under its shortened name; self-typed so the setters chain. */
@SuppressWarnings("unchecked")
public class a<T extends a<T>> {
    protected Drawable placeholder, error;
    protected int width, height;
    protected Transformation transformation;

    /** diskCacheStrategy: the stand-in decodes from the file each time, so there is no cache to configure. */
    public T d(d.e.a.m.m.k strategy) {
        return (T) this;
    }

    public T j(Drawable placeholder) {
        this.placeholder = placeholder;
        return (T) this;
    }

    public T e(Drawable error) {
        this.error = error;
        return (T) this;
    }

    /** transform(strategy, t): decoding always keeps both sides at least the target size, i.e. CENTER_OUTSIDE. */
    public T r(d.e.a.m.o.b.j strategy, Transformation transformation) {
        return q(transformation, true);
    }

    public T q(Transformation transformation, boolean required) {
        this.transformation = transformation;
        return (T) this;
    }

    /** override(w, h); Integer.MIN_VALUE (SIZE_ORIGINAL) leaves the size to the view. */
    public T i(int width, int height) {
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /** apply(options): copies the settings the other options have set. */
    public T a(a<?> other) {
        placeholder = other.placeholder != null ? other.placeholder : placeholder;
        error = other.error != null ? other.error : error;
        transformation = other.transformation != null ? other.transformation : transformation;
        if (other.width != 0) {
            i(other.width, other.height);
        }
        return (T) this;
    }
}
