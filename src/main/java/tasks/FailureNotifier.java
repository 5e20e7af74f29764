package tasks;

/** Runnable responsible for calling the {@link OnFailureListener}. */
/* package */ final class FailureNotifier implements Runnable {

    private final Task task;
    private final OnFailureRelay owner;

    FailureNotifier(OnFailureRelay owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    /** Executes the listener with the task's exception. */
    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onFailure(task.getException());
            }
        }
    }
}
