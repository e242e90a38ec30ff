package storage;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The app's key-value cache of server objects (kept for the process), read and written by key. */
public final class CacheManager {

    private static final Map<String, Object> ENTRIES = new ConcurrentHashMap<>();
    private static final Reader READER = new Reader();
    private static final Writer WRITER = new Writer();

    private CacheManager() {
    }

    public static Reader reader() {
        return READER;
    }

    public static Writer writer() {
        return WRITER;
    }

    public static final class Reader {
        /** The value kept under the key if it is of the type, else null. */
        public <T> ListenableFuture<T> read(String key, Class<T> type) {
            Object value = ENTRIES.get(key);
            return Futures.immediateFuture(type.isInstance(value) ? type.cast(value) : null);
        }
    }

    public static final class Writer {
        public WriteResult write(String key, Object value) {
            ENTRIES.put(key, value);
            return new WriteResult(Futures.immediateFuture(true));
        }
    }

    /** A write; result completes with true once the value is kept. */
    public static final class WriteResult {
        public final ListenableFuture<Boolean> result;

        WriteResult(ListenableFuture<Boolean> result) {
            this.result = result;
        }
    }
}
