/*
 * Produces a Connection from five inputs through NetworkModule.provideUserEventsClient. get()
 * pulls the coroutine context, environment, interceptor list, error reporter and user agent helper
 * from their providers in that order. The static method forwards them unchanged and null-checks
 * the result.
 */
package app.di;

import dagger.internal.Preconditions;
import kotlin.coroutines.CoroutineContext;
import java.util.List;
import javax.inject.Provider;
import app.logging.ApiErrorReporter;
import app.network2.Connection;
import app.useragent.UserAgentUtils;

public final class ApiClientFactory implements Provider<Connection> {
    private final Provider<CoroutineContext> coroutineContextProvider;
    private final Provider<Connection.Environment> environmentProvider;
    /**
     * The whole interceptor list is passed on as one argument; this factory neither adds to it nor
     * filters it.
     */
    private final Provider<List<Connection.RequestInterceptor>> listProvider;
    private final Provider<ApiErrorReporter> apiErrorReporterProvider;
    private final Provider<UserAgentUtils> userAgentUtilsProvider;

    /**
     * Takes an environment of type Connection.Environment. NetworkConfigFactory and
     * RetrofitBuilderFactory both supply that type, so the binding decides which one arrives.
     */
    public ApiClientFactory(Provider<CoroutineContext> coroutineContextProvider, Provider<Connection.Environment> environmentProvider, Provider<List<Connection.RequestInterceptor>> listProvider, Provider<ApiErrorReporter> apiErrorReporterProvider, Provider<UserAgentUtils> userAgentUtilsProvider) {
        this.coroutineContextProvider = coroutineContextProvider;
        this.environmentProvider = environmentProvider;
        this.listProvider = listProvider;
        this.apiErrorReporterProvider = apiErrorReporterProvider;
        this.userAgentUtilsProvider = userAgentUtilsProvider;
    }

    /**
     * Takes already-resolved values, so code outside the graph can build the same Connection. It
     * throws NullPointerException if NetworkModule returns null.
     */
    public static Connection provideUserEventsClient(CoroutineContext coroutineContext, Connection.Environment environment, List<Connection.RequestInterceptor> list, ApiErrorReporter apiErrorReporter, UserAgentUtils userAgentUtils) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserEventsClient(coroutineContext, environment, list, apiErrorReporter, userAgentUtils));
    }

    @Override // javax.inject.Provider
    public Connection get() {
        // Each get() asks every provider again, so whether two Connections share a context or an
        // interceptor list depends on how those providers are scoped.
        return provideUserEventsClient(this.coroutineContextProvider.get(), this.environmentProvider.get(), this.listProvider.get(), this.apiErrorReporterProvider.get(), this.userAgentUtilsProvider.get());
    }
}
