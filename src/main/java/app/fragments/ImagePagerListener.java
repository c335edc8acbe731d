/*
 * Runs when the full-screen viewer pages to another image. It passes the new position to
 * updatePagePosition and, if a viewer exists, sets the fragment's ImageView as its transition
 * image.
 */
package app.fragments;

import android.widget.ImageView;

import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.listeners.OnImageChangeListener;

public final class ImagePagerListener implements OnImageChangeListener {
    public final ImageDetailFragment fragment;

    public ImagePagerListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onImageChange(int position) {
        ImageDetailFragment.updatePagePosition(fragment, position);
        StfalconImageViewer imageViewer = fragment.imageViewer;
        if (imageViewer != null) {
            ImageView imageView = fragment.imageView;
            imageViewer.updateTransitionImage(imageView);
        }
    }
}
