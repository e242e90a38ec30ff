package threading;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main (UI) thread.
 */
public final class UiThread {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    /** Queues the work on the main thread, even when called from it. */
    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    /** Runs the work at once when already on the main thread, else queues it there. */
    public static void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
