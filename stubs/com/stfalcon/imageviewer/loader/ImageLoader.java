package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Stand-in for StfalconImageViewer's ImageLoader: loadImage(view, image) loads image into view. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
