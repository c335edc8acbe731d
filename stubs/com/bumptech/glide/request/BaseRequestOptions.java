package com.bumptech.glide.request;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/** Stand-in for Glide's BaseRequestOptions; self-typed so the setters chain. */
@SuppressWarnings("unchecked")
public class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    protected Drawable placeholder, error;
    protected int width, height;
    protected Transformation transformation;

    /** The stand-in decodes from the file each time, so there is no cache to configure. */
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    public T placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return (T) this;
    }

    public T error(Drawable error) {
        this.error = error;
        return (T) this;
    }

    public T centerCrop() {
        return transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop());
    }

    /** Decoding always keeps both sides at least the target size, i.e. CENTER_OUTSIDE. */
    final T transform(DownsampleStrategy strategy, Transformation transformation) {
        return transform(transformation, true);
    }

    public T transform(Transformation transformation) {
        return transform(transformation, true);
    }

    T transform(Transformation transformation, boolean required) {
        this.transformation = transformation;
        return (T) this;
    }

    /** Integer.MIN_VALUE (SIZE_ORIGINAL) leaves the size to the view. */
    public T override(int width, int height) {
        this.width = width;
        this.height = height;
        return (T) this;
    }

    /** Copies the settings the other options have set. */
    public T apply(BaseRequestOptions<?> other) {
        // Null or zero values in other never overwrite here, whereas Glide copies every field
        // other explicitly set, null included.
        placeholder = other.placeholder != null ? other.placeholder : placeholder;
        error = other.error != null ? other.error : error;
        transformation = other.transformation != null ? other.transformation : transformation;
        if (other.width != 0) {
            override(other.width, other.height);
        }
        return (T) this;
    }
}
