/*
 * Submits a task to the shared executor and falls back to a second callback when the executor
 * rejects it.
 */
package background.tasks;

import java.util.concurrent.RejectedExecutionException;

/**
 * Runs a step on the task executor once the steps before it are done: onFinished runs there, and
 * onFailed runs instead when the executor can't take the step.
 */
public final class TaskRunner {
    private TaskRunner() {
    }

    public static void execute(TaskExecutor taskExecutor, Runnable onFinished, Runnable onFailed) {
        try {
            // execute returns once the task is queued; an exception thrown later by onFinished on
            // the worker thread never reaches onFailed.
            taskExecutor.executor.execute(onFinished);
        } catch (RejectedExecutionException e) {
            // onFailed runs synchronously on the caller's thread.
            onFailed.run();
        }
    }
}
