/*
 * Declares a read-only view of an asynchronous result. State queries report completion, success,
 * cancellation, the value and the failure. Each add method registers a callback that runs on the
 * given executor.
 */
package tasks;

import java.util.concurrent.Executor;

/** A pending result whose completion can be observed through listeners and continuations. */
public abstract class Task<TResult> {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(
            Executor executor, OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(
            Executor executor, OnFailureListener listener);

    public abstract Task<TResult> addOnCanceledListener(
            Executor executor, OnCanceledListener listener);

    /**
     * Returns a new task that completes with the continuation's result or its thrown exception, or
     * is canceled when this task is canceled.
     */
    public abstract <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor,
            Continuation<TResult, TContinuationResult> continuation);
}
