package p.t.a.g;

/**
 * Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelperFactory under its shortened name; the
 * generated database makes its p.t.a.g.b itself, so the factory is only carried in the configuration.
 */
public final class c {
}
