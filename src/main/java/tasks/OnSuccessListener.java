package tasks;

/** Listens for successful tasks. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
