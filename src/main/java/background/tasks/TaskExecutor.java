/*
 * One process-wide single-thread executor, so queued tasks never overlap and start in the order
 * they were submitted.
 */
package background.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background thread that setup steps run on, in the order they are given.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    /**
     * Package-private so TaskRunner can submit to it directly.
     */
    final ExecutorService executor = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static TaskExecutor instance() {
        return INSTANCE;
    }
}
