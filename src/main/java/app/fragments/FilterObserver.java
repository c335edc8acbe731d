package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;

import java.util.ArrayList;

public final class FilterObserver<T> implements Observer {
    public final SearchFragment fragment;

    /**
     * Observes changes in the applied filters and refreshes the results.
     */
    public FilterObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<String> list = (ArrayList<String>) o;
        // Null emissions are ignored.
        if (list != null) {
            // Set before refreshing so that SearchResultObserver lets the refreshed list through
            // while processing.
            SearchFragment.isSearching = true;
            Log.d("SearchFragment", "FilterMutable Observer:");
            fragment.refreshResults();
        }
    }
}
