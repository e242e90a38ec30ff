/*
 * Supplies the Connection by handing the dispatchers, environment, request interceptor list and
 * API error reporter, in that order, to NetworkModule's client factory; a null result throws
 * NullPointerException.
 */
package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import kotlin.coroutines.CoroutineContext;
import java.util.List;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConnectionProvider {
    public static Connection provide(CoroutineContext dispatchers, Connection.Environment environment, List<Connection.RequestInterceptor> interceptors, ApiErrorReporter apiErrorReporter) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiphyClient(dispatchers, environment, interceptors, apiErrorReporter));
    }
}
