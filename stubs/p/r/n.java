package p.r;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Stand-in for Room's RoomDatabase under its shortened name: init(config) makes the open helper (e)
 * and the invalidation tracker (d); a_4 is the open database, h_2 the callbacks (none are added).
 */
public abstract class n {
    protected volatile p.t.a.b a_4;
    protected List<b> h_2;
    private p.t.a.c openHelper;
    private m tracker;

    public void init(g config) {
        openHelper = e(config);
        tracker = d();
    }

    protected abstract p.t.a.c e(g config);

    protected abstract Map<Class<?>, List<Class<?>>> f();

    protected abstract m d();

    /** Called by the generated onOpen; the DAO tells the tracker of its writes, so nothing is set up here. */
    protected void j(p.t.a.b db) {
    }

    public p.t.a.c getOpenHelper() {
        return openHelper;
    }

    public m getInvalidationTracker() {
        return tracker;
    }

    public void close() {
        openHelper.close();
    }

    public <T> T runInTransaction(Supplier<T> work) {
        p.t.a.b db = openHelper.getWritableDatabase();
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
        public void a(p.t.a.b db) {
        }
    }
}
