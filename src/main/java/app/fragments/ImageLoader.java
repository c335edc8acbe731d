package app.fragments;

import android.widget.ImageView;

import java.io.File;

/**
 * Loads a File into the viewer's ImageView; any other object makes the cast throw
 * ClassCastException.
 */
public final class ImageLoader<T> implements d.h.a.e.a {
    public final ImageDetailFragment fragment;

    public ImageLoader(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(ImageView imageView, Object o) {

        File file = (File) o;
        ImageDetailFragment fragment = this.fragment;
        d.e.a.c.c(fragment.getContext()).g(fragment)
                .l(file)
                .i(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .y(imageView);
    }
}
