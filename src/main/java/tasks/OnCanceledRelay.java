/*
 * Adapts an OnCanceledListener to the completion callback. For a canceled task it posts a
 * CancelNotifier to the executor, which checks the listener again under the same lock before
 * calling it.
 */
package tasks;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/* package */ final class OnCanceledRelay<TResult> implements OnCompleteListener<TResult> {
    final Object lock = new Object();
    private final Executor executor;

    @GuardedBy("lock")
    OnCanceledListener listener;

    public OnCanceledRelay(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // Successful and failed tasks are ignored.
        if (task.isCanceled()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }

            executor.execute(new CancelNotifier(this));
        }
    }
}
