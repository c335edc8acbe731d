package p.q.c;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for AsyncListDiffer under its shortened name: f = current list, b(list) = submitList (applied at once). */
public class e<T> {
    private final RecyclerView.Adapter adapter;
    private final DiffUtil.ItemCallback<T> itemCallback;
    public List<T> f = Collections.emptyList();

    public e(RecyclerView.Adapter adapter, DiffUtil.ItemCallback<T> itemCallback) {
        this.adapter = adapter;
        this.itemCallback = itemCallback;
    }

    public void b(List<T> list) {
        List<T> next = list == null ? Collections.emptyList() : Collections.unmodifiableList(new ArrayList<>(list));
        if (!sameItems(f, next)) {
            f = next;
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
