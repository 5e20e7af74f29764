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
        if (exception != null) {
            message = StringDecoder.decode("");
        } else if (task.isSuccessful()) {
            String valueOf = String.valueOf(task.getResult());
            message = StringDecoder.decode("");
            message = new StringBuilder(valueOf.length() + 7).append(message).append(valueOf).toString();
        } else if (task.isCanceled()) {
            message = StringDecoder.decode("");
        } else {
            message = StringDecoder.decode("");
        }

        String valueOf = String.valueOf(message);
        message = StringDecoder.decode("");
        return new TaskStateException(valueOf.length() != 0 ? message.concat(valueOf) : new String(message), exception);
    }
}
