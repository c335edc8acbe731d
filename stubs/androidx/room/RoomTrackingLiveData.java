package androidx.room;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.Set;
import java.util.function.Supplier;

/**
 * Stand-in for Room's RoomTrackingLiveData: runs its query when it becomes active and again after
 * each write the tracker reports on its tables while active; values reach observers on the main thread.
 */
public final class RoomTrackingLiveData<T> extends LiveData<T> {
    private final RoomDatabase database;
    private final Supplier<T> query;
    private final InvalidationTracker.Observer observer;

    public RoomTrackingLiveData(RoomDatabase database, String[] tables, Supplier<T> query) {
        this.database = database;
        this.query = query;
        observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                refresh();
            }
        };
    }

    @Override
    protected void onActive() {
        database.getInvalidationTracker().addObserver(observer);
        refresh();
    }

    @Override
    protected void onInactive() {
        database.getInvalidationTracker().removeObserver(observer);
    }

    private void refresh() {
        // The query runs on the calling thread, often the main one, whereas androidx runs it on
        // the database's query executor.
        T value = database.runInTransaction(query);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
