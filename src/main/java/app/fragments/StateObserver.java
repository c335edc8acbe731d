package app.fragments;

import java.util.List;

import app.ui.Resource;

import d.h.a.a;
import p.o.y;
import s.a.i0;

public final class StateObserver<T> implements y {
    public final SearchFragment viewModel;

    public StateObserver(SearchFragment searchFragment) {
        this.viewModel = searchFragment;
    }

    @Override
    public void a(Object obj) {
        Resource resource = (Resource) obj;
        // Only a non-null resource whose status has ordinal 0 is handled. Any other status is
        // dropped.
        if (resource != null && resource.status.ordinal() == 0) {
            List it = (List) resource.data;
            if (it != null) {
                // Each non-null list gets a new NullTextScanCoroutine, and this observer does not
                // wait for it.
                a.E(a.a(i0.c), null, null, new NullTextScanCoroutine(it, null, this), 3, null);
            }
        }
    }
}
