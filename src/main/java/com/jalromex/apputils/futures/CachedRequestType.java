package com.jalromex.apputils.futures;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A server request whose answer is kept under its operation name (in memory, for the process) and
 * handed to the UI through {@link #transform}. An answer younger than the TTL is used as it is; an
 * older one is refreshed from the server, and if that fails, an answer younger than the max age
 * is used instead of the failure.
 */
public abstract class CachedRequestType<UiType, ServerResultType extends Serializable> {

    private static final Map<String, Entry> CACHE = new HashMap<>();

    private final String mOperationName;
    private final Class<ServerResultType> mResponseClass;
    private final long mTtl;
    private final long mMaxAge;

    protected CachedRequestType(String pOperationName, Class<ServerResultType> pResponseClass, long pTtl, long pMaxAge) {
        mOperationName = pOperationName;
        mResponseClass = pResponseClass;
        mTtl = pTtl;
        mMaxAge = pMaxAge;
    }

    protected abstract ListenableFuture<ServerResultType> getServerResult();

    protected abstract ListenableFuture<UiType> transform(ServerResultType pServerResult);

    public final void writeItemToCache(ServerResultType pServerResult) {
        synchronized (CACHE) {
            CACHE.put(mOperationName, new Entry(pServerResult, System.currentTimeMillis()));
        }
    }

    public ListenableFuture<UiType> getCachedOrRefresh() {
        final Entry cached;
        synchronized (CACHE) {
            cached = CACHE.get(mOperationName);
        }
        final long now = System.currentTimeMillis();
        if (cached != null && mResponseClass.isInstance(cached.value) && now - cached.savedAt < mTtl) {
            return transform(mResponseClass.cast(cached.value));
        }
        ListenableFuture<ServerResultType> fromServer = Futures.transform(getServerResult(), result -> {
            writeItemToCache(result);
            return result;
        }, MoreExecutors.directExecutor());
        if (cached != null && mResponseClass.isInstance(cached.value) && now - cached.savedAt < mMaxAge) {
            fromServer = Futures.catching(fromServer, Exception.class,
                    e -> mResponseClass.cast(cached.value), MoreExecutors.directExecutor());
        }
        return Futures.transformAsync(fromServer, this::transform, MoreExecutors.directExecutor());
    }

    /** Asks the server whatever is cached, keeps the answer, and hands it on through transform. */
    public ListenableFuture<UiType> refreshAndCache() {
        ListenableFuture<ServerResultType> fromServer = Futures.transform(getServerResult(), result -> {
            writeItemToCache(result);
            return result;
        }, MoreExecutors.directExecutor());
        return Futures.transformAsync(fromServer, this::transform, MoreExecutors.directExecutor());
    }

    /** Removes the answer kept under pKey if it is of pType; true when one was removed. */
    public static boolean deleteCached(String pKey, Class<?> pType) {
        synchronized (CACHE) {
            Entry cached = CACHE.get(pKey);
            if (cached == null || !pType.isInstance(cached.value)) {
                return false;
            }
            CACHE.remove(pKey);
            return true;
        }
    }

    private static final class Entry {
        final Object value;
        final long savedAt;

        Entry(Object pValue, long pSavedAt) {
            value = pValue;
            savedAt = pSavedAt;
        }
    }
}
