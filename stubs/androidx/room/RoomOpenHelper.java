package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for Room's RoomOpenHelper: makes the tables on first open,
 * checks the schema against the entities on every open and then hands over to the delegate.
 */
public class RoomOpenHelper {
    public final int version;
    private final a delegate;

    public RoomOpenHelper(DatabaseConfiguration config, a delegate, String identityHash, String legacyHash) {
        this.delegate = delegate;
        version = delegate.version;
    }

    public void onCreate(SupportSQLiteDatabase db) {
        delegate.a(db);
        delegate.c(db);
    }

    public void onUpgrade(int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    public void onOpen(SupportSQLiteDatabase db) {
        b result = delegate.g(db);
        if (!result.isValid) {
            throw new IllegalStateException("The database schema does not match the entities: " + result.expectedFoundMsg);
        }
        delegate.d(db);
    }

    /** RoomOpenHelper.Delegate: a creates the tables, b drops them, c/d are onCreate/onOpen, e/f surround migrations, g validates. */
    public abstract static class a {
        public final int version;

        public a(int version) {
            this.version = version;
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c(SupportSQLiteDatabase db);

        public abstract void d(SupportSQLiteDatabase db);

        public abstract void e(SupportSQLiteDatabase db);

        public abstract void f(SupportSQLiteDatabase db);

        public abstract b g(SupportSQLiteDatabase db);
    }

    /** RoomOpenHelper.ValidationResult. */
    public static final class b {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public b(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }
}
