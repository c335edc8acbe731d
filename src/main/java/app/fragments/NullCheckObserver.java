/*
 * Observes ImageModel values. A non-null value only checks that chipHelper is set, and throws
 * NullPointerException if it is not.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.model.ImageModel;

import java.util.Objects;

public final class NullCheckObserver<T> implements Observer {
    public final ChipHelper chipHelper;

    public NullCheckObserver(ChipHelper chipHelper) {
        this.chipHelper = chipHelper;
    }

    @Override
    public void onChanged(Object o) {
        // A null value does nothing; a value of another type fails the cast.
        if ((ImageModel) o != null) {
            Objects.requireNonNull(this.chipHelper);
        }
    }
}
