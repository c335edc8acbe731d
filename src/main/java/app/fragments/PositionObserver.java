package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;

/**
 * Stores each non-null observed position in the fragment's currentPosition and passes it to
 * updatePagePosition; a null value changes nothing.
 */
public final class PositionObserver<T> implements Observer {
    public final ImageDetailFragment fragment;

    public PositionObserver(ImageDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Integer position = (Integer) o;
        Log.d("ImageDetailFragment", "currentImagePosition observer: position:");
        if (position != null) {
            int pos = position;
            fragment.currentPosition = pos;
            ImageDetailFragment.updatePagePosition(fragment, pos);
        }
    }
}
