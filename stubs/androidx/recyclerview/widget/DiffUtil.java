package androidx.recyclerview.widget;

/** Stand-in for DiffUtil; only its ItemCallback is used. */
public final class DiffUtil {
    private DiffUtil() {
    }

    /** Stand-in for DiffUtil.ItemCallback. */
    public abstract static class ItemCallback<T> {
        public ItemCallback() {
        }

        public abstract boolean areContentsTheSame(T oldItem, T newItem);

        public abstract boolean areItemsTheSame(T oldItem, T newItem);
    }
}
