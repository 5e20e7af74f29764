package tasks;

/** Internal interface for handling {@link Task} callbacks. */
/* package */ interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
