package logging;

import android.util.Log;

/**
 * Static log calls of the request layer: progress lines go to the info log, failures to the error
 * log with their stack trace.
 */
public final class ErrorLogger {

    private static final String TAG = "ErrorLogger";

    private ErrorLogger() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void log(String message, Throwable throwable) {
        Log.i(TAG, String.valueOf(message), throwable);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static void logError(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    /** Reports a failure that was handled: logged as an error with its trace. */
    public static void report(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
