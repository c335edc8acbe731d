package r.n.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stand-in for kotlin.jvm.internal.Intrinsics under its shortened names, kept for the purchase
 * files that still call them (c, e, j hand on to the real one), and for f, the old parameter check
 * that kotlin-stdlib no longer has in this form: it throws IllegalArgumentException with
 * "Parameter specified as non-null is null: " and the name.
 */
public final class h {
    private h() {
    }

    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void f(Object value, String paramName) {
        if (value == null) {
            throw new IllegalArgumentException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void j(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
