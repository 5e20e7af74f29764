package tasks;

import ipc.support.Preconditions;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import strings.codec.runtime.StringDecoder;

/**
 * Contains static methods for getting the result of a task or waiting on a task to complete.
 */
public final class Tasks {
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        Preconditions.checkNotMainThread();
        Preconditions.checkNotNull(task, StringDecoder.decode(""));
        Preconditions.checkNotNull(unit, StringDecoder.decode(""));

        // Return immediately if task is complete.
        if (task.isComplete()) {
            return getResultOrThrow(task);
        }

        // Otherwise, wait for it or the specified timeout.
        BlockingListener listener = new BlockingListener();
        addListeners(task, listener);

        if (!listener.await(timeout, unit)) {
            throw new TimeoutException(StringDecoder.decode(""));
        }
        return getResultOrThrow(task);
    }

    /**
     * Creates a successful {@link Task}.
     */
    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.setResult(result);
        return task;
    }

    /**
     * Creates a {@link Task} that will complete with the result of the passed in {@link Callable}.
     */
    public static <TResult> Task<TResult> callAsync(Executor executor, Callable<TResult> callable) {
        Preconditions.checkNotNull(executor, StringDecoder.decode(""));
        Preconditions.checkNotNull(callable, StringDecoder.decode(""));

        TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(new CallableRunnable<>(task, callable));
        return task;
    }

    /**
     * Returns the result of a completed task, or throws its cancellation or failure.
     */
    private static <TResult> TResult getResultOrThrow(Task<TResult> task)
            throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }

        if (task.isCanceled()) {
            throw new CancellationException(StringDecoder.decode(""));
        }

        throw new ExecutionException(task.getException());
    }

    /** Adds the blocking listener for success, failure and cancellation of the task. */
    private static void addListeners(Task<?> task, TaskListener listener) {
        Executor executor = TaskExecutors.mainThreadExecutor;
        task.addOnSuccessListener(executor, listener);
        task.addOnFailureListener(executor, listener);
        task.addOnCanceledListener(executor, listener);
    }

    /** Internal listener instance used to allow blocking. */
    private static final class BlockingListener implements TaskListener {
        private final CountDownLatch latch;

        private BlockingListener() {
            latch = new CountDownLatch(1);
        }

        @Override
        public final void onSuccess(Object result) {
            latch.countDown();
        }

        @Override
        public final void onCanceled() {
            latch.countDown();
        }

        @Override
        public final void onFailure(Exception exception) {
            latch.countDown();
        }

        public final boolean await(long timeout, TimeUnit unit) throws InterruptedException {
            return latch.await(timeout, unit);
        }
    }

    /** Internal interface for handling {@link Task} callbacks. */
    interface TaskListener
            extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {
    }
}
