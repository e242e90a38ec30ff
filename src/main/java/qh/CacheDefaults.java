package qh;

import java.util.concurrent.TimeUnit;

/**
 * The cache times shared by the app's cached server requests, in milliseconds: an answer younger
 * than the TTL is used without asking the server; an older one, up to the max age, is still used
 * when the server cannot be reached.
 */
public final class CacheDefaults {

    private CacheDefaults() {
    }

    public static long getDefaultTtl() {
        return TimeUnit.MINUTES.toMillis(5);
    }

    public static long getDefaultMaxAge() {
        return TimeUnit.DAYS.toMillis(1);
    }
}
