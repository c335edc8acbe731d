/*
 * Watches the search bar. Before each edit it sets isSearching so the next results pass
 * SearchResultObserver. After the edit it shows the clear button, hides it again when the bar is
 * empty, and refreshes the results.
 */
package app.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;

    public SearchTextWatcher(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Log.d("BUGFIXES", "edit listener: beforeTxt");
        SearchFragment.isSearching = true;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.d("SearchBarCheck", " afterTextChanged  isProcessing: " + SearchFragment.isProcessing +
                "  isSearching: " + SearchFragment.isSearching);

        ImageView imageView = fragment.searchBarCancel;
        if (imageView != null) {
            // The button is shown first and hidden only for empty text, so its final state depends
            // on emptiness alone.
            imageView.setVisibility(View.VISIBLE);
            CharSequence text = SearchFragment.getSearchBar(fragment).getText();
            boolean txtEmpty = text.length() == 0;
            if (txtEmpty) {
                imageView = fragment.searchBarCancel;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchBarCancel");
                    throw null;
                }
                imageView.setVisibility(View.GONE);
            }

            // The refresh runs for empty text too, e.g. right after the bar is cleared.
            fragment.refreshResults();
        } else {
            // A missing searchBarCancel throws and no refresh happens.
            Intrinsics.throwUninitializedPropertyAccessException("searchBarCancel");
            throw null;
        }
    }
}
