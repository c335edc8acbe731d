package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Room's RoomDatabase: init(config) makes the open helper (e)
 * and the invalidation tracker (d); a_4 is the open database, h_2 the callbacks (none are added).
 */
public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase a_4;
    protected List<b> h_2;
    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker tracker;

    public void init(DatabaseConfiguration config) {
        openHelper = e(config);
        tracker = d();
    }

    protected abstract SupportSQLiteOpenHelper e(DatabaseConfiguration config);

    protected abstract Map<Class<?>, List<Class<?>>> f();

    protected abstract InvalidationTracker d();

    /** Called by the generated onOpen; the DAO tells the tracker of its writes, so nothing is set up here. */
    protected void j(SupportSQLiteDatabase db) {
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public InvalidationTracker getInvalidationTracker() {
        return tracker;
    }

    public void close() {
        openHelper.close();
    }

    public <T> T runInTransaction(Supplier<T> work) {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            T result = work.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** RoomDatabase.Callback; a is onOpen. */
    public abstract static class b {
        public void a(SupportSQLiteDatabase db) {
        }
    }
}
