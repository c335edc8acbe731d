package r.s;

import kotlin.text.StringsKt;

/** Stand-in for kotlin.text.StringsKt under its shortened names; each hands on to the real one. */
public final class g {
    private g() {
    }

    /** contains with its defaults mask; only ignoreCase is read. */
    public static boolean a(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean i(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence o(CharSequence text) {
        return StringsKt.trim(text);
    }
}
