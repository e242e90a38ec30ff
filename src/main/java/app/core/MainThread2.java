/*
 * Posts runnables to a Handler on the main looper from any thread. A null runnable makes Guava's
 * checkNotNull throw NullPointerException.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class MainThread2 {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        com.google.common.base.Preconditions.checkNotNull(runnable, "Cannot be null!");
        handler.post(runnable);
    }

}
