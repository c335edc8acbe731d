package d.h.a;

import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;

/** Stand-in for the merged Kotlin helpers under this shortened name; each hands on to kotlin-stdlib. */
public final class a {
    private a() {
    }

    public static void X(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static <T extends Comparable<?>> int m(T first, T second) {
        return ComparisonsKt.compareValues(first, second);
    }

    public static String s(String text, int n) {
        return StringsKt.drop(text, n);
    }

    public static String t(String text, int n) {
        return StringsKt.dropLast(text, n);
    }
}
