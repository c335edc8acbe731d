package p.t.a;

/** Stand-in for androidx.sqlite's SupportSQLiteOpenHelper under its shortened name. */
public interface c {
    b getWritableDatabase();

    void close();
}
