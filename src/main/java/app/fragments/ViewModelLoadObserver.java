/*
 * Middle link of the setup chain that ProPurchaseHandler starts when isReady is false. It passes
 * itself into ListenerTriggerObserver, so the next link reaches the same InitSetupFragment.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import app.ui.Resource;
import app.ui.Status;
import app.screenshots.viewmodel.MainViewModel;
import app.screenshots.viewmodel.SetLast200Kt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes SetFirst200. On SUCCESS it starts SetLast200 and observes it with
 * ListenerTriggerObserver.
 */
public final class ViewModelLoadObserver<T> implements Observer {
    public final InitSetupFragment fragment;

    public ViewModelLoadObserver(InitSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        Resource r = (Resource) o;
        // Null values and other statuses do nothing. Every SUCCESS value starts a new setLast200
        // call with a fresh observer.
        if (r != null && r.status == Status.SUCCESS) {
            MainViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // Observed with the view lifecycle owner. Getting it throws IllegalStateException if
            // the fragment's view has not been created, and delivery stops once that view is
            // destroyed.
            SetLast200Kt.setLast200(viewModel).observe(this.fragment.getViewLifecycleOwner(), new ListenerTriggerObserver<>(this));
        }
    }
}
