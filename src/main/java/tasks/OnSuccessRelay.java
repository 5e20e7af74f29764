/*
 * Relays successful completion. When the task succeeded and a listener is set, it posts a
 * SuccessNotifier to the executor, so the listener runs wherever that executor runs it; with
 * DirectExecutor, that is the calling thread.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/* package */ final class OnSuccessRelay<TResult> implements OnCompleteListener<TResult> {

    final Object lock = new Object();
    private final Executor executor; // Immutable

    @GuardedBy("lock")
    OnSuccessListener<? super TResult > listener;

    public OnSuccessRelay(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (!task.isSuccessful()) {
            return;
        }

        // The notifier repeats this null check under the same lock when it runs.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new SuccessNotifier(this, task));
    }
}
