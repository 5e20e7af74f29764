/*
 * Runs on the executor chosen by ContinueWithListener once the source task completes. It passes
 * that task to the continuation and completes the listener's own task with the outcome. A canceled
 * source task cancels the next task without calling the continuation.
 */
package tasks;

/** Derived continuation {@link Runnable} implementation. */
final class ContinuationRunnable<TResult, TContinuationResult> implements Runnable {
    private final ContinueWithListener<TResult, TContinuationResult> owner;
    private final Task<TResult> task;

    ContinuationRunnable(
            ContinueWithListener<TResult, TContinuationResult> owner, Task<TResult> task) {
        this.owner = owner;
        this.task = task;
    }

    /** Executes the listener and sets the appropriate result on the next task. */
    @Override
    public final void run() {
        if (task.isCanceled()) {
            owner.task.setCanceled();
            return;
        }

        // Run the callback and use the result.
        TContinuationResult result;
        // A TaskRuntimeException is unwrapped, so a wrapped IOException fails the next task as
        // that IOException. A cause that is not an Exception, such as an Error, keeps the wrapper.
        try {
            result = owner.continuation.then(task);
        } catch (TaskRuntimeException runtimeException) {
            Throwable cause = runtimeException.getCause();
            if (cause instanceof Exception) {
                owner.task.setException((Exception) cause);
            } else {
                owner.task.setException(runtimeException);
            }
            return;
        } catch (Exception exception) {
            owner.task.setException(exception);
            return;
        }
        owner.task.setResult(result);
    }
}
