package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

/** Stand-in for RecyclerView: a grid (one column unless columnCount is given) holding one bound item view per position, rebuilt on every change. */
public class RecyclerView extends GridLayout {
    private final Runnable onChanged = this::rebuild;
    private Adapter adapter;
    private final ArrayList<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getColumnCount() <= 0) {
            setColumnCount(1);
        }
    }

    /**
     * No layout manager is needed here, whereas androidx lays out nothing until one is set.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = moveObserver(this.adapter, adapter, onChanged);
        rebuild();
    }

    /** Unregisters observer from the old adapter, registers it with the new one and returns the new one. */
    public static Adapter moveObserver(Adapter old, Adapter next, Runnable observer) {
        if (old != null) {
            old.mObservable.unregisterObserver(observer);
        }
        if (next != null) {
            next.mObservable.registerObserver(observer);
        }
        return next;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** The old holders lose their adapter position (-1), as after a real change before the next layout. */
    private void rebuild() {
        holders.forEach(holder -> holder.position = -1);
        holders.clear();
        removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every change makes and binds a new holder for each position, whereas androidx
            // recycles holders and binds only those on screen.
            ViewHolder holder = adapter.createBound(this, i);
            holders.add(holder);
            View item = holder.itemView;
            LayoutParams params = item.getLayoutParams() instanceof LayoutParams p ? p : new LayoutParams();
            params.columnSpec = spec(UNDEFINED, 1f);
            params.width = 0;
            addView(item, params);
        }
    }

    /** Stand-in for RecyclerView.Adapter; mObservable is its data observable. */
    public abstract static class Adapter {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        /** Creates the holder for position in parent and binds it. */
        public final ViewHolder createBound(ViewGroup parent, int position) {
            ViewHolder holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    /** Stand-in for AdapterDataObservable. */
    static class AdapterDataObservable extends Observable<Runnable> {
        public void notifyChanged() {
            for (Runnable observer : new ArrayList<>(mObservers)) {
                observer.run();
            }
        }
    }

    /** Stand-in for RecyclerView.ViewHolder. */
    public abstract static class ViewHolder {
        public final View itemView;
        private int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }
}
