package p.t.a;

import android.database.Cursor;

/** Stand-in for androidx.sqlite's SupportSQLiteDatabase under its shortened name; j(sql) is execSQL. */
public interface b {
    void j(String sql);

    void execSQL(String sql, Object[] args);

    Cursor query(String sql, String... args);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
