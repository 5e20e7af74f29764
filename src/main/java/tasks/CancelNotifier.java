package tasks;

/** Runnable responsible for calling the {@link OnCanceledListener}. */
/* package */ final class CancelNotifier implements Runnable {
    private final OnCanceledRelay owner;

    CancelNotifier(OnCanceledRelay owner) {
        this.owner = owner;
    }

    /** Executes the listener. */
    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.listener != null) {
                owner.listener.onCanceled();
            }
        }
    }
}
