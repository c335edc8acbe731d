package p.r;

import android.content.Context;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** Stand-in for Room's DatabaseConfiguration under its shortened name: a = open helper factory, b = context, c = file name. */
public final class g {
    public final FrameworkSQLiteOpenHelperFactory a = new FrameworkSQLiteOpenHelperFactory();
    public final Context b;
    public final String c;

    public g(Context context, String name) {
        b = context;
        c = name;
    }
}
