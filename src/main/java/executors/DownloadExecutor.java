package executors;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * The single background thread that downloads and file writes run on, one after another.
 */
public final class DownloadExecutor {

    private static final ListeningExecutorService INSTANCE =
            MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());

    private DownloadExecutor() {
    }

    public static ListeningExecutorService getInstance() {
        return INSTANCE;
    }
}
