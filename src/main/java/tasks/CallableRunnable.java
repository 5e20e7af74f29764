package tasks;

import java.util.concurrent.Callable;

/** Runs a {@link Callable} and completes the task with its result or its failure. */
/* package */ final class CallableRunnable<TResult> implements Runnable {
    private final TaskImpl<TResult> task;
    private final Callable<TResult> callable;

    CallableRunnable(TaskImpl<TResult> task, Callable<TResult> callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            task.setResult(callable.call());
        } catch (Exception exception) {
            task.setException(exception);
        }
    }
}
