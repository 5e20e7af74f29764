package tasks;

import java.util.concurrent.Executor;

/** Defers executing the continuation to the specified executor. */
/* package */ final class ContinueWithListener<TResult, TContinuationResult>
        implements OnCompleteListener<TResult> {
    private final Executor executor;
    final Continuation<TResult, TContinuationResult> continuation;
    final TaskImpl<TContinuationResult> task;

    public ContinueWithListener(
            Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            TaskImpl<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /** Runs the continuation for the completed task on the executor. */
    @Override
    public final void onComplete(Task<TResult> task) {
        executor.execute(new ContinuationRunnable<>(this, task));
    }
}
