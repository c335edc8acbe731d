package androidx.sqlite.db;

import android.database.Cursor;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase. */
public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    void execSQL(String sql, Object[] args);

    /**
     * Real query binds Object[] arguments, not String varargs.
     */
    Cursor query(String sql, String... args);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
