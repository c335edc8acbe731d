package app.fragments;

import java.util.List;

public final class NoOpObserver<T> implements p.o.y {
    /**
     * Ignores each emission and holds no state, so one shared INSTANCE is enough.
     */
    public static final NoOpObserver INSTANCE = new NoOpObserver<>();

    @Override
    public void a(Object it) {
        List<?> list = (List<?>) it;
    }
}
