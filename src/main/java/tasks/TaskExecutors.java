package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import ipc.support.CallbackHandler;

/** Provides access to built-in {@link Executor} instances for common use cases. */
public final class TaskExecutors {
    // Runs tasks on the calling thread; the main-thread executor below is created but not kept.
    static final Executor mainThreadExecutor;

    static {
        new MainThreadExecutor();
        mainThreadExecutor = new DirectExecutor();
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler = new CallbackHandler(Looper.getMainLooper());

        public MainThreadExecutor() {}

        @Override
        public final void execute(Runnable r) {
            handler.post(r);
        }
    }
}
