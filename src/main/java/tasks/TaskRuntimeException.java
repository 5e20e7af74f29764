package tasks;

/** Runtime wrapper whose cause is reported as the failure of a continuation's task. */
public class TaskRuntimeException extends RuntimeException {

    public TaskRuntimeException(Throwable exception) {
        super(exception);
    }
}
