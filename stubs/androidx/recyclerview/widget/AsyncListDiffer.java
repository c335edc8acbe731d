package androidx.recyclerview.widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for AsyncListDiffer: submitList applies the list at once. */
public class AsyncListDiffer<T> {
    private final RecyclerView.Adapter adapter;
    private final DiffUtil.ItemCallback<T> itemCallback;
    private List<T> mReadOnlyList = Collections.emptyList();

    public AsyncListDiffer(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> itemCallback) {
        this.adapter = adapter;
        this.itemCallback = itemCallback;
    }

    public List<T> getCurrentList() {
        return mReadOnlyList;
    }

    public void submitList(List<T> list) {
        List<T> next = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        // androidx diffs in the background and sends item-level updates. Here, equal items keep
        // the old list and any change redraws everything.
        if (!sameItems(mReadOnlyList, next)) {
            mReadOnlyList = next;
            adapter.notifyDataSetChanged();
        }
    }

    private boolean sameItems(List<T> old, List<T> next) {
        if (old.size() != next.size()) {
            return false;
        }
        for (int i = 0; i < old.size(); i++) {
            if (!itemCallback.areItemsTheSame(old.get(i), next.get(i)) || !itemCallback.areContentsTheSame(old.get(i), next.get(i))) {
                return false;
            }
        }
        return true;
    }
}
