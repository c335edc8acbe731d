package com.stfalcon.imageviewer;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;
import com.stfalcon.imageviewer.viewer.dialog.ImageViewerDialog;
import com.stfalcon.imageviewer.viewer.view.ImageViewerView;

import java.util.List;

/**
 * Stand-in for StfalconImageViewer: show() opens the full-screen viewer dialog, close() closes it,
 * updateTransitionImage(view) changes the thumbnail kept hidden while the viewer shows its image.
 */
public class StfalconImageViewer<T> {
    private final ImageViewerDialog dialog;

    /**
     * A public all-in-one constructor; the library builds viewers through
     * StfalconImageViewer.Builder instead.
     */
    public StfalconImageViewer(Context context, List<T> images, ImageLoader<T> loader, OnImageChangeListener changeListener,
            int startPosition, ImageView transitionFrom, View overlayView) {
        ImageViewerView view = new ImageViewerView(context, null);
        view.open(images, startPosition, loader, changeListener, transitionFrom, overlayView);
        dialog = new ImageViewerDialog(context, view);
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.close();
    }

    public void updateTransitionImage(ImageView imageView) {
        dialog.updateTransitionImage(imageView);
    }
}
