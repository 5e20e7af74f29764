/*
 * Relays failures only. For a task that is neither successful nor canceled, it posts a
 * FailureNotifier to the executor, which reads the task's exception and calls the listener while
 * holding this lock.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/* package */ final class OnFailureRelay<TResult> implements OnCompleteListener<TResult> {

    final Object lock = new Object();
    private final Executor executor;

    @GuardedBy("lock")
    OnFailureListener listener;

    public OnFailureRelay(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Cancellation is reported by OnCanceledRelay instead.
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new FailureNotifier(this, task));
    }
}
