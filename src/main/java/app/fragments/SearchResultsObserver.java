/*
 * Shows each non-null search result list on the search screen. An empty list shows the no-result
 * text with the current query; otherwise that text is hidden. The list then goes to the album
 * adapter's differ. isSearching is cleared on every call, including null, marking the pending
 * search as delivered.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.adapters.AlbumAdapter;

import com.fenvevik.screenshots.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsObserver<T> implements Observer {
    public final SearchFragment fragment;

    public SearchResultsObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List list = (List) o;
        SearchFragment.isSearching = false;
        if (list != null) {
            if (list.isEmpty()) {
                SearchFragment.getNoResultView(fragment).setVisibility(View.VISIBLE);
                TextView view = SearchFragment.getNoResultView(fragment);
                Activity activity = fragment.requireActivity();
                // The current query fills the no_result string, e.g. searching "cat" puts "cat"
                // into its format argument.
                view.setText(activity.getResources().getString(R.string.no_result, SearchFragment.getSearchBar(fragment).getText().toString()));
            } else {
                SearchFragment.getNoResultView(fragment).setVisibility(View.GONE);
            }
            Log.d("SearchFragment", "setupObserver: currentImage");
            AlbumAdapter albumAdapter = fragment.imageAdapter;
            if (albumAdapter != null) {
                albumAdapter.differ.submitList(list);
            } else {
                // A missing adapter throws after the no-result view has already been updated.
                Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                throw null;
            }

        }
    }
}
