/*
 * Gives out the app's two shared executors: a cached pool of background threads whose submissions
 * return Guava ListenableFutures, and an executor that runs commands on the main thread. The seven
 * background getters all return the same pool, and both main getters return the same executor, so
 * callers that use different getters still share the same threads.
 */
package executors;

import android.os.Handler;
import android.os.Looper;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: one pool of background threads for network, file and cache work,
 * and the main thread for callbacks that touch the UI.
 */
public final class BackgroundExecutor {

    /**
     * A cached pool starts a new thread whenever none is idle and reuses idle ones, so the number
     * of tasks running at once is not capped.
     */
    private static final ListeningExecutorService BACKGROUND =
            MoreExecutors.listeningDecorator(Executors.newCachedThreadPool());

    private static final Executor MAIN = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Handler.post queues the command on the main looper instead of running it at once,
            // even when called from the main thread.
            handler.post(command);
        }
    };

    private BackgroundExecutor() {
    }

    public static ListeningExecutorService getExecutor() {
        return BACKGROUND;
    }

    public static ListeningExecutorService getListeningExecutor() {
        return BACKGROUND;
    }

    public static ListeningExecutorService executor() {
        return BACKGROUND;
    }

    public static ListeningExecutorService get() {
        return BACKGROUND;
    }

    public static ListeningExecutorService getDefault() {
        return BACKGROUND;
    }

    public static ListeningExecutorService forFiles() {
        return BACKGROUND;
    }

    public static ListeningExecutorService forCache() {
        return BACKGROUND;
    }

    /** Callbacks run on the main thread. */
    public static Executor forCallbacks() {
        return MAIN;
    }

    public static Executor getMain() {
        return MAIN;
    }
}
