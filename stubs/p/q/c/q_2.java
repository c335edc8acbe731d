package p.q.c;

/** Stand-in for DiffUtil under its shortened name; only its ItemCallback is used. */
public final class q_2 {
    private q_2() {
    }

    /** Stand-in for DiffUtil.ItemCallback: a = areContentsTheSame, b = areItemsTheSame. */
    public abstract static class e<T> {
        public e() {
        }

        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);
    }
}
