package p.r;

import android.content.Context;

/** Stand-in for Room's DatabaseConfiguration under its shortened name: a = open helper factory, b = context, c = file name. */
public final class g {
    public final p.t.a.g.c a = new p.t.a.g.c();
    public final Context b;
    public final String c;

    public g(Context context, String name) {
        b = context;
        c = name;
    }
}
