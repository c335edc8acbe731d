package r.k;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in for kotlin.collections.CollectionsKt under its shortened names; each hands on to the real one. */
public final class c {
    private c() {
    }

    public static <T> boolean a(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static <T> T b(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> List<T> p(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static void q() {
        CollectionsKt.throwIndexOverflow();
    }
}
