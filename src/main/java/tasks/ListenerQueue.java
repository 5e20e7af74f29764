package tasks;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

/**
 * Internal utility for queuing listeners until the task has completed.
 */
/* package */ final class ListenerQueue<TResult> {
    private final Object lock = new Object();

    @GuardedBy("lock")
    private Queue<OnCompleteListener<TResult>> pending;

    @GuardedBy("lock")
    private boolean running;

    /**
     * Removes each queued listener and passes it the completed task, unless a drain is already
     * running.
     */
    public final void drain(Task<TResult> task) {
        OnCompleteListener<TResult> listener;
        synchronized (lock) {
            if (pending == null || running) {
                return;
            }
            running = true;
        }

        while (true) {
            synchronized (lock) {
                listener = pending.poll();
                if (listener == null) {
                    running = false;
                    return;
                }
            }

            listener.onComplete(task);
        }
    }

    public final void enqueue(OnCompleteListener<TResult> listener) {
        synchronized (lock) {
            if (pending == null) {
                pending = new ArrayDeque<>();
            }
            pending.add(listener);
        }
    }
}
