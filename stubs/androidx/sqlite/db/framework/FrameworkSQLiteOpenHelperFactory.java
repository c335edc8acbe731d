package androidx.sqlite.db.framework;

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory; the generated database makes
 * its FrameworkSQLiteOpenHelper itself, so the factory is only carried in the configuration.
 */
public final class FrameworkSQLiteOpenHelperFactory {
}
