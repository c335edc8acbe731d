package androidx.room;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Room's InvalidationTracker: the DAO reports the tables it wrote, and each observer
 * of one of them is told so.
 */
public class InvalidationTracker {
    private final Set<String> tables;
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public InvalidationTracker(RoomDatabase database, Map<String, String> shadowTables, Map<String, Set<String>> viewTables, String... tableNames) {
        // The shadow and view maps are ignored here, whereas androidx resolves an observed view to
        // its tables.
        tables = Set.of(tableNames);
    }

    public void addObserver(Observer observer) {
        if (!tables.containsAll(Arrays.asList(observer.tables))) {
            throw new IllegalArgumentException("Unknown table in " + Arrays.toString(observer.tables));
        }
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObserversByTableNames(String... changed) {
        for (Observer observer : observers) {
            Set<String> hit = new HashSet<>(Arrays.asList(observer.tables));
            hit.retainAll(Arrays.asList(changed));
            if (!hit.isEmpty()) {
                observer.onInvalidated(hit);
            }
        }
    }

    public abstract static class Observer {
        final String[] tables;

        protected Observer(String... tables) {
            this.tables = tables;
        }

        public abstract void onInvalidated(Set<String> tables);
    }
}
