/*
 * Shared observer that forwards each non-null list to SearchFragment.searchResults. While
 * isProcessing is set, lists are dropped unless isSearching is also set, so updates during
 * processing reach the results only when a search is pending.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;

import java.util.List;

public final class SearchResultObserver<T> implements Observer {
    public static final SearchResultObserver INSTANCE = new SearchResultObserver<>();

    @Override
    public void onChanged(Object o) {
        List it = (List) o;
        if (it != null) {
            if (SearchFragment.isProcessing) {
                if (!SearchFragment.isSearching) {
                    return;
                } else {
                    Log.e("SearchBarCheck", "setupObserver: mediator observed " + it.size());
                }
            }
            SearchFragment.searchResults.setValue(it);
        }

    }
}
