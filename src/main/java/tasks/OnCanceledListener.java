package tasks;

/** Listens for canceled tasks. */
public interface OnCanceledListener {
    void onCanceled();
}
