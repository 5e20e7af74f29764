/*
 * Holds a task's single outcome behind one lock and runs queued listeners once that outcome
 * exists. Completion goes through complete, which records result, failure or cancellation exactly
 * once and then drains the listener queue. Each add method enqueues first and drains again if the
 * task is already done, so a listener added before or after completion is still handed the task.
 */
package tasks;

import java.util.concurrent.Executor;

/** The {@link Task} behind {@link Tasks} and {@link TaskCompletionSource}: completes once, then runs its listeners. */
final class TaskImpl<TResult> extends Task<TResult> {
    /**
     * Guards the four state fields below; every read of them and the one write happen under it.
     */
    private final Object lock = new Object();
    private final ListenerQueue<TResult> listenerQueue = new ListenerQueue<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A cancelled or failed task is complete but not successful.
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            // Reading an unfinished or cancelled task throws the state exception; a failed task
            // throws its failure wrapped in TaskRuntimeException.
            if (!complete || canceled) {
                throw TaskStateException.createException(this);
            }
            if (exception != null) {
                throw new TaskRuntimeException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final Task<TResult> addOnSuccessListener(
            Executor executor, OnSuccessListener<? super TResult> listener) {
        listenerQueue.enqueue(new OnSuccessRelay<>(executor, listener));
        drainIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        listenerQueue.enqueue(new OnFailureRelay<>(executor, listener));
        drainIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        listenerQueue.enqueue(new OnCanceledRelay<>(executor, listener));
        drainIfComplete();
        return this;
    }

    @Override
    public final <TContinuationResult> Task<TContinuationResult> continueWith(
            Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        // The new task is returned right away and ContinueWithListener receives it, so how it ends
        // depends on that listener.
        TaskImpl<TContinuationResult> next = new TaskImpl<>();
        listenerQueue.enqueue(new ContinueWithListener<>(executor, continuation, next));
        drainIfComplete();
        return next;
    }

    final void setResult(TResult result) {
        if (!complete(result, null, false)) {
            throw TaskStateException.createException(this);
        }
    }

    /**
     * Unlike setResult, a second completion here returns false instead of throwing.
     */
    final boolean trySetResult(TResult result) {
        return complete(result, null, false);
    }

    final void setException(Exception exception) {
        if (!complete(null, exception, false)) {
            throw TaskStateException.createException(this);
        }
    }

    final void setCanceled() {
        if (!complete(null, null, true)) {
            throw TaskStateException.createException(this);
        }
    }

    /** Completes the task unless it already is, then hands it to the queued listeners. */
    private boolean complete(TResult result, Exception exception, boolean canceled) {
        synchronized (lock) {
            // Completion is one-way: after setResult(x), a later setException(e) finds complete
            // set and gets false, so setException throws while x stays the result.
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        // The queue is drained after the lock is released, so listener code never runs while this
        // task's lock is held.
        listenerQueue.drain(this);
        return true;
    }

    private void drainIfComplete() {
        synchronized (lock) {
            // An incomplete task leaves new listeners queued for the drain in complete.
            if (!complete) {
                return;
            }
        }
        listenerQueue.drain(this);
    }
}
