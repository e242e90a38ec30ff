package helpers;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.jalromex.apputils.futures.CachedRequestType;

/** The shared cache of the cached requests, by key. */
public final class CacheHelper {

    private static final CacheHelper INSTANCE = new CacheHelper();

    private CacheHelper() {
    }

    public static CacheHelper instance() {
        return INSTANCE;
    }

    /** Removes what is kept under the key if it is of the given type; true when it was removed. */
    public ListenableFuture<Boolean> deleteCached(String key, Class<?> type) {
        return Futures.immediateFuture(CachedRequestType.deleteCached(key, type));
    }
}
