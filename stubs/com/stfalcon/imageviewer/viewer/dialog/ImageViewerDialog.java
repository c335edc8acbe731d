package com.stfalcon.imageviewer.viewer.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

/** Stand-in for StfalconImageViewer's ImageViewerDialog (never named by the app): a full-screen dialog showing the viewer view. */
public class ImageViewerDialog extends Dialog {
    private final ImageViewerView viewerView;

    /**
     * The library's ImageViewerDialog wraps an AlertDialog rather than being a Dialog itself.
     */
    public ImageViewerDialog(Context context, ImageViewerView view) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        viewerView = view;
        view.onDismiss = this::dismiss;
        setContentView(view);
    }

    public void updateTransitionImage(ImageView imageView) {
        viewerView.updateTransitionImage(imageView);
    }

    public void close() {
        viewerView.close();
    }

    @Override
    protected void onStop() {
        viewerView.updateTransitionImage(null);
    }
}
