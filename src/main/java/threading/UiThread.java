package threading;

import app.core.MainThread;

/**
 * Runs work on the main (UI) thread, through app.core.MainThread.
 */
public final class UiThread {

    private UiThread() {
    }

    /** Queues the work on the main thread, even when called from it. */
    public static void post(Runnable runnable) {
        MainThread.post(runnable);
    }

    /** Runs the work at once when already on the main thread, else queues it there. */
    public static void runOnMain(Runnable runnable) {
        MainThread.run(runnable);
    }
}
