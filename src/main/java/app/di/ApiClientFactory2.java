/*
 * Builds a Connection through NetworkModule.INSTANCE.provideAchievementsClient from the IO
 * dispatcher, environment, interceptor list, error reporter and user agent helper.
 */
package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import kotlin.coroutines.CoroutineContext;
import java.util.List;
import javax.inject.Provider;
import app.useragent.UserAgentUtils;

import dagger.internal.Preconditions;

public final class ApiClientFactory2 {
    /**
     * Unlike NavigatorFactory, this client also receives the request interceptor list;
     * RouterFactory2 returns the Environment type it takes.
     */
    public static Connection provide(CoroutineContext ioDispatcher, Connection.Environment achievementsRouter, List<Connection.RequestInterceptor> accessInterceptors, ApiErrorReporter errorReporter, UserAgentUtils apiConfig) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAchievementsClient(ioDispatcher, achievementsRouter, accessInterceptors, errorReporter, apiConfig));
    }
}
