package tasks;

/** Creates a {@link Task} whose result is set by the owner of this source. */
public class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task;

    public TaskCompletionSource() {
        task = new TaskImpl<>();
    }

    public Task<TResult> getTask() {
        return task;
    }

    /**
     * Tries to set the result of the {@link Task}.
     */
    public boolean trySetResult(TResult result) {
        return task.trySetResult(result);
    }
}
