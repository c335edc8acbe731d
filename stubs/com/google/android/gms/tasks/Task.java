package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/** Stand-in for GMS Task: completes once with a result or an error; success listeners run on the main thread. */
public class Task<TResult> {
    private final List<OnSuccessListener<? super TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception error;

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        deliver(listener);
        return this;
    }

    synchronized void complete(TResult result, Exception error) {
        this.result = result;
        this.error = error;
        complete = true;
        listeners.forEach(this::deliver);
        listeners.clear();
        notifyAll();
    }

    synchronized TResult await() throws ExecutionException, InterruptedException {
        while (!complete) {
            wait();
        }
        if (error != null) {
            throw new ExecutionException(error);
        }
        return result;
    }

    private void deliver(OnSuccessListener<? super TResult> listener) {
        // A failed task reaches no listener, since only success listeners exist here; GMS also
        // offers failure and completion listeners.
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
    }
}
