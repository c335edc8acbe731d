package app.fragments;

import androidx.lifecycle.Observer;

import app.callbacks.DismissListener;
import app.ui.Resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Last link of the setup chain. Calls the fragment's dismiss listener once SetLast200 reports
 * ordinal 0.
 */
public final class ListenerTriggerObserver<T> implements Observer {
    public final ViewModelLoadObserver parent;

    public ListenerTriggerObserver(ViewModelLoadObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onChanged(Object o) {
        Resource r = (Resource) o;
        // Relies on the status enum's declaration order, so reordering it changes which state
        // dismisses.
        if (r != null && r.status.ordinal() == 0) {
            DismissListener listener = this.parent.fragment.listener;
            if (listener != null) {
                listener.onDismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
