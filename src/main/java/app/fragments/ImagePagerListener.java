package app.fragments;

import android.widget.ImageView;

/**
 * Follows page changes in the image viewer.
 */
public final class ImagePagerListener implements d.h.a.d.a {
    public final ImageDetailFragment fragment;

    public ImagePagerListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(int position) {
        // The position is recorded even when imageViewer is still null; only the viewer update
        // below is skipped.
        ImageDetailFragment.updatePagePosition(fragment, position);
        ImageDetailFragment imageDetailFragment = fragment;
        d.h.a.b imageViewer = imageDetailFragment.imageViewer;
        if (imageViewer != null) {
            ImageView imageView = imageDetailFragment.imageView;
            imageViewer.c.b.h(imageView);
        }
    }
}
