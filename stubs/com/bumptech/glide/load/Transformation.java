package com.bumptech.glide.load;

import android.graphics.Bitmap;

/** Stand-in for Glide's Transformation<Bitmap> (never named by the app): turns a decoded bitmap into the one shown. */
public interface Transformation {
    /**
     * Takes and returns a plain Bitmap, not Glide's Context and Resource arguments.
     */
    Bitmap transform(Bitmap source, int width, int height);
}
