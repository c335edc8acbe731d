package d.b.a.c1;

import java.util.concurrent.ExecutorService;

/** Stand-in for RevenueCat's Dispatcher under its shortened name: runs the SDK's work on its executor. */
public final class k {
    public final ExecutorService a_4;

    public k(ExecutorService executorService) {
        a_4 = executorService;
    }

    public void enqueue(Runnable work) {
        a_4.execute(work);
    }
}
