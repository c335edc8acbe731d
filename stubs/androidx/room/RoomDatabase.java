package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Room's RoomDatabase: init(config) makes the open helper (createOpenHelper) and the
 * invalidation tracker (createInvalidationTracker); mDatabase is the open database, mCallbacks the
 * callbacks (none are added).
 */
public abstract class RoomDatabase {
    protected volatile SupportSQLiteDatabase mDatabase;
    protected List<Callback> mCallbacks;
    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker tracker;

    public void init(DatabaseConfiguration config) {
        openHelper = createOpenHelper(config);
        tracker = createInvalidationTracker();
    }

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config);

    protected abstract Map<Class<?>, List<Class<?>>> getRequiredTypeConverters();

    protected abstract InvalidationTracker createInvalidationTracker();

    /** Called by the generated onOpen; the DAO tells the tracker of its writes, so nothing is set up here. */
    protected void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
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
        // No main-thread check is made here, whereas androidx throws IllegalStateException for
        // database work on the main thread unless main-thread queries are allowed.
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

    /** RoomDatabase.Callback. */
    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }

        public void onDestructiveMigration(SupportSQLiteDatabase db) {
        }
    }
}
