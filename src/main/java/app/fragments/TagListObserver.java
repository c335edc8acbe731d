/*
 * Shows tag suggestions under the search bar. The tag list container becomes visible and the list
 * goes to the tag adapter only when the list is non-empty and the bar has text; any other case
 * hides the container. A missing rvTag or tagAdapter throws UninitializedPropertyAccessException.
 */
package app.fragments;

import androidx.lifecycle.Observer;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import app.adapters.TagAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TagListObserver<T> implements Observer {
    public final SearchFragment fragment;

    public TagListObserver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        List taglist = (List) o;
        Log.d("SearchFragment", String.valueOf(taglist));
        if (!taglist.isEmpty()) {
            CharSequence text = SearchFragment.getSearchBar(fragment).getText();
            if (text.length() > 0) {
                ViewGroup viewGroup = fragment.rvTag;
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                    Log.e("SearchFragment", "tag list " + taglist.size());
                    TagAdapter tagAdapter = fragment.tagAdapter;
                    if (tagAdapter != null) {
                        tagAdapter.differ.submitList(taglist);
                        // Returning here skips the hide step below.
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("tagAdapter");
                    throw null;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("rvTag");
                    throw null;
                }
            }
        }

        // Reached for an empty list or an empty query, e.g. suggestions arriving after the bar was
        // cleared.
        ViewGroup viewGroup = fragment.rvTag;
        if (viewGroup != null) {
            viewGroup.setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rvTag");
            throw null;
        }
    }
}
