/*
 * ViewModelLoadObserver creates this observer with itself as parent, so the observer reaches the
 * InitSetupFragment through parent.fragment instead of holding it.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.callbacks.DismissListener;
import app.ui.Resource;
import app.ui.Status;

import kotlin.jvm.internal.Intrinsics;

/**
 * Last link of the setup chain. Calls the fragment's dismiss listener once SetLast200 reports
 * SUCCESS.
 */
public final class ListenerTriggerObserver<T> implements Observer {
    public final ViewModelLoadObserver parent;

    public ListenerTriggerObserver(ViewModelLoadObserver parent) {
        this.parent = parent;
    }

    @Override
    public void onChanged(Object o) {
        Resource r = (Resource) o;
        // A null value or any other status is ignored.
        if (r != null && r.status == Status.SUCCESS) {
            DismissListener listener = this.parent.fragment.listener;
            if (listener != null) {
                listener.onDismiss();
            } else {
                // An unset listener throws UninitializedPropertyAccessException instead of
                // skipping the call.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
