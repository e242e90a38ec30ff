package app.core;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main (UI) thread. */
public final class MainThread {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThread() {}

    /** Queues the runnable on the main thread, also when called from it. */
    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    /** Runs the runnable now when already on the main thread, else queues it there. */
    public static void run(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }
}
