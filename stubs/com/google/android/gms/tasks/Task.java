// Stand-in for Play services' Task: a finished result or failure, handed to its listeners afterwards on
// the main thread, as the real service does.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import y1.f_2;

public class Task<TResult> implements f_2 {
    private final TResult result;
    private final Exception exception;

    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean e() {
        return exception == null;
    }

    @Override
    public Object d() {
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (e()) {
            post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!e()) {
            post(() -> listener.onFailure(exception));
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public Task<TResult> addOnCompleteListener(OnCompleteListener<? super TResult> listener) {
        post(() -> ((OnCompleteListener<TResult>) listener).onComplete(this));
        return this;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
