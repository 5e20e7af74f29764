package tasks;

/** Interface for chaining tasks together. */
public interface Continuation<TResult, TContinuationResult> {
    TContinuationResult then(Task<TResult> task);
}
