package app.fragments;

import android.view.View;

public final class ImageDetailClickListener implements View.OnClickListener {
    public final ImageDetailFragment fragment;

    public ImageDetailClickListener(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        d.h.a.b imageViewer = fragment.imageViewer;
        // Clicks that arrive before imageViewer is set do nothing.
        if (imageViewer != null) {
            imageViewer.c.b.d();
        }

    }
}
