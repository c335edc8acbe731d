package app.fragments;

import app.model.ImageModel;

import java.util.Objects;

/**
 * Ignores null models. For a non-null model, requireNonNull throws if chipHelper is null.
 */
public final class NullCheckObserver<T> implements p.o.y {
    public final ChipHelper chipHelper;

    public NullCheckObserver(ChipHelper chipHelper) {
        this.chipHelper = chipHelper;
    }

    @Override
    public void a(Object o) {
        if ((ImageModel) o != null) {
            Objects.requireNonNull(this.chipHelper);
        }
    }
}
