package androidx.sqlite.db;

/** Stand-in for androidx.sqlite's SupportSQLiteOpenHelper. */
public interface SupportSQLiteOpenHelper {
    SupportSQLiteDatabase getWritableDatabase();

    void close();
}
