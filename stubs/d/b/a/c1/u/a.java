package d.b.a.c1.u;

import android.content.SharedPreferences;

/** Stand-in for RevenueCat's ETagManager under its shortened name; nothing reads it. */
public final class a {
    public a(SharedPreferences preferences) {
    }
}
