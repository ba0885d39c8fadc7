// Stand-in for Play services' Task: a result that completes once, with listeners run on completion.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized TResult getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        Exception failure;
        synchronized (this) {
            if (!complete) {
                failureListeners.add(listener);
                return this;
            }
            failure = exception;
        }
        if (failure != null) {
            listener.onFailure(failure);
        }
        return this;
    }

    void finish(TResult value, Exception error) {
        List<OnFailureListener> listeners;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
            exception = error;
            listeners = new ArrayList<>(failureListeners);
            failureListeners.clear();
        }
        if (error != null) {
            for (OnFailureListener listener : listeners) {
                listener.onFailure(error);
            }
        }
    }
}
