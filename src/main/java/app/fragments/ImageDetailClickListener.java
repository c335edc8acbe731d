/*
 * Closes the fragment's full-screen image viewer when the bound view is clicked; it does nothing
 * if no viewer exists.
 */
package app.fragments;

import android.view.View;

import com.stfalcon.imageviewer.StfalconImageViewer;

public final class ImageDetailClickListener implements View.OnClickListener {
    public final ImageDetailFragment fragment;

    public ImageDetailClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        StfalconImageViewer imageViewer = fragment.imageViewer;
        if (imageViewer != null) {
            imageViewer.close();
        }

    }
}
