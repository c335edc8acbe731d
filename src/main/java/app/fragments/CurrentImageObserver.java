/*
 * Keeps the detail fragment's currentImagePath in step with the observed current image. A null
 * image is only logged and leaves the previous path in place; the delete and tag actions read that
 * path later.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;

import app.model.ImageModel;

public final class CurrentImageObserver<T> implements Observer {
    public final ImageDetailFragment fragment;

    public CurrentImageObserver(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ImageModel currentImage = (ImageModel) o;
        Log.d("MEDIAOE", "ImageDetail current IMage observed");
        Log.d("ImageDetailFragment", "currentImage observer: " + currentImage);
        if (currentImage != null) {
            fragment.currentImagePath = currentImage.path;
        }

    }
}
