package app.fragments;

import java.util.List;

import app.ui.Resource;
import app.ui.Status;

import androidx.lifecycle.Observer;

public final class StateObserver<T> implements Observer {
    public final SearchFragment fragment;

    public StateObserver(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        // Only a non-null resource whose status is SUCCESS is handled. Any other status is
        // dropped.
        if (resource != null && resource.status == Status.SUCCESS) {
            List it = (List) resource.data;
            if (it != null) {
                // Each non-null list gets a new NullTextScanCoroutine, and this observer does not
                // wait for it.
                new NullTextScanCoroutine(it, this.fragment).start();
            }
        }
    }
}
