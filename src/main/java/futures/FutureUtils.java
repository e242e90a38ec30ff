package futures;

import java.util.concurrent.Future;

/** Helpers for the futures that views hold while a request runs. */
public final class FutureUtils {

    private FutureUtils() {
    }

    /** Cancels the request, if one was started; its result is no longer wanted. */
    public static void cancel(Future<?> future) {
        if (future != null) {
            future.cancel(false);
        }
    }
}
