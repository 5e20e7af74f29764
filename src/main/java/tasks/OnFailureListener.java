package tasks;

/** Listens for failing tasks. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
