/*
 * Runs on the relay's executor and passes the succeeded task's result to the listener. The call is
 * made while holding the relay's lock, and nothing is called if the listener is null by then.
 */
package tasks;

/** Runnable responsible for calling the {@link OnSuccessListener}. */
/* package */ final class SuccessNotifier<TResult> implements Runnable {
    private final OnSuccessRelay<TResult> owner;
    private final Task<TResult> task;

    SuccessNotifier(OnSuccessRelay<TResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onSuccess(task.getResult());
            }
        }
    }
}
