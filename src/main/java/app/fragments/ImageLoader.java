/*
 * The full-screen image viewer calls this loader for each item. The item must be a File, which
 * Glide loads into the given ImageView, tied to the fragment's lifecycle.
 */
package app.fragments;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public final class ImageLoader<T> implements com.stfalcon.imageviewer.loader.ImageLoader {
    public final ImageDetailFragment fragment;

    public ImageLoader(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadImage(ImageView imageView, Object o) {

        File file = (File) o;
        Glide.with(fragment)
                .load(file)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(imageView);
    }
}
