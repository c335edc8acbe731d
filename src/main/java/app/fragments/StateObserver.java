package app.fragments;

import java.util.List;

import app.ui.Resource;

import androidx.lifecycle.Observer;

public final class StateObserver<T> implements Observer {
    public final SearchFragment viewModel;

    public StateObserver(SearchFragment searchFragment) {
        this.viewModel = searchFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Only a non-null resource whose status has ordinal 0 is handled. Any other status is
        // dropped.
        if (resource != null && resource.status.ordinal() == 0) {
            List it = (List) resource.data;
            if (it != null) {
                // Each non-null list gets a new NullTextScanCoroutine, and this observer does not
                // wait for it.
                new NullTextScanCoroutine(it, this.viewModel).start();
            }
        }
    }
}
