/*
 * Shared stateless observer that casts each list-valued change and otherwise ignores it.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import java.util.List;

public final class NoOpObserver<T> implements Observer {
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    @Override
    public void onChanged(Object it) {
        List<?> list = (List<?>) it;
    }
}
