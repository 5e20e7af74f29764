/*
 * Checks the Task API with an executor that runs work inline, so each result and listener has run
 * before the next line. It covers callAsync results and failures, listener delivery, continueWith
 * passing a failure on, TaskCompletionSource keeping its first result, and await refusing the main
 * thread.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;


import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
    /**
     * Running inline makes every callback synchronous, so assertions straight after a call see its
     * effect.
     */
    private final Executor direct = Runnable::run;
    private final IOException failure = new IOException();

    @Test
    public void resultOfForResultAndCallAsync() {
        Task<String> task = Tasks.callAsync(direct, () -> "b");
        assertTrue(task.isSuccessful());
        assertEquals("b", task.getResult());
    }

    @Test
    public void failureReachesListenersAndGetResultThrows() {
        Task<String> task = Tasks.callAsync(direct, () -> { throw failure; });
        assertTrue(task.isComplete());
        assertFalse(task.isSuccessful());
        assertSame(failure, task.getException());
        List<Exception> seen = new ArrayList<>();
        task.addOnFailureListener(direct, seen::add);
        // fail() throws if called, so this proves a failed task skips success listeners.
        task.addOnSuccessListener(direct, r -> fail());
        assertEquals(1, seen.size());
        try {
            // getResult on a failed task throws TaskRuntimeException carrying the original
            // exception as its cause.
            task.getResult();
            fail();
        } catch (TaskRuntimeException e) {
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void continuationPassesFailureOn() {
        Task<String> failed = Tasks.callAsync(direct, () -> { throw failure; });
        // The continuation's getResult throws, yet next's exception is the original IOException
        // itself, not a wrapper.
        Task<Integer> next = failed.continueWith(direct, t -> t.getResult().length());
        assertSame(failure, next.getException());
        Task<Integer> ok = Tasks.forResult("abc").continueWith(direct, t -> t.getResult().length());
        assertEquals(Integer.valueOf(3), ok.getResult());
    }

    @Test
    public void completionSourceSetTwiceKeepsFirstAndRunsListeners() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> seen = new ArrayList<>();
        source.getTask().addOnSuccessListener(direct, seen::add);
        try {
            // An unfinished task has no result, so getResult throws IllegalStateException.
            source.getTask().getResult();
            fail();
        } catch (IllegalStateException expected) {
        }
        assertTrue(source.trySetResult("first"));
        // A second result is refused and the first is kept.
        assertFalse(source.trySetResult("second"));
        source.getTask().addOnSuccessListener(direct, seen::add);
        // Both the listener added before completion and the one added after it receive "first".
        assertEquals(List.of("first", "first"), seen);
    }

    @Test
    public void awaitBlocksOffTheMainThreadOnly() throws Exception {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // On a background thread, await blocks until the result is set, with a 5-second limit.
        FutureTask<String> waiter = new FutureTask<>(() -> Tasks.await(source.getTask(), 5, TimeUnit.SECONDS));
        new Thread(waiter).start();
        // The sleep gives the waiter time to start blocking before the result arrives.
        Thread.sleep(50);
        source.trySetResult("done");
        assertEquals("done", waiter.get(5, TimeUnit.SECONDS));
        try {
            // The test runs on Robolectric's main thread, where await throws IllegalStateException
            // even for a completed task.
            Tasks.await(source.getTask(), 1, TimeUnit.SECONDS);
            fail();
        } catch (IllegalStateException expected) {
        }
    }
}
