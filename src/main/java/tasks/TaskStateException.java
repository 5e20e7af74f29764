/*
 * Builds the exception thrown when a task is read in an unexpected state. An incomplete task
 * yields a plain IllegalStateException. Any other task yields a TaskStateException whose message
 * depends on the state and whose cause is the task's exception, which is null unless the task
 * failed.
 */
package tasks;

import strings.codec.runtime.StringDecoder;

/** Internal state exception to be thrown when a {@code Task} / {@code Tasks} state is unexpected. */
public final class TaskStateException extends IllegalStateException {
    private TaskStateException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Creates a new exception based on the passed task's state.
     */
    public static IllegalStateException createException(Task<?> task) {
        if (!task.isComplete()) {
            return new IllegalStateException(StringDecoder.decode(""));
        }

        String message;
        Exception exception = task.getException();
        // Failure is tested first, so a task that holds an exception is described as failed
        // whatever isSuccessful reports.
        if (exception != null) {
            message = StringDecoder.decode("");
        } else if (task.isSuccessful()) {
            String resultText = String.valueOf(task.getResult());
            message = StringDecoder.decode("");
            message = new StringBuilder(resultText.length() + 7).append(message).append(resultText).toString();
        } else if (task.isCanceled()) {
            message = StringDecoder.decode("");
        } else {
            message = StringDecoder.decode("");
        }

        String detail = String.valueOf(message);
        message = StringDecoder.decode("");
        return new TaskStateException(detail.length() != 0 ? message.concat(detail) : new String(message), exception);
    }
}
