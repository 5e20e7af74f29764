package tasks;

import java.util.concurrent.Executor;

/** Simple {@link Executor} which runs the task on the calling thread. */
/* package */ final class DirectExecutor implements Executor {
    /**
     * Runs the passed runnable on the calling thread.
     */
    @Override
    public final void execute(Runnable r) {
        r.run();
    }
}
