/*
 * Builds a Connection via NetworkModule.INSTANCE.provideAdsEventsClient from the IO dispatcher,
 * the Environment that RouteFactory returns, the error reporter and the user agent helper.
 */
package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import kotlin.coroutines.CoroutineContext;
import javax.inject.Provider;
import app.useragent.UserAgentUtils;

import dagger.internal.Preconditions;

public final class NavigatorFactory {
    /**
     * Unlike ApiClientFactory2, this passes no request interceptor list.
     */
    public static Connection provide(CoroutineContext ioDispatcher, Connection.Environment adsEventsRouter, ApiErrorReporter errorReporter, UserAgentUtils apiConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAdsEventsClient(ioDispatcher, adsEventsRouter, errorReporter, apiConfig));
    }
}
