package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import coroutines.CoroutineContext;
import java.util.List;
import javax.inject.Provider;
import network.ApiConfig;

import dagger.internal.Preconditions;

public final class ApiClientFactory2 implements Provider {
    public static Connection provide(CoroutineContext ioDispatcher, Connection.Environment achievementsRouter, List<Connection.Interceptor> accessInterceptors, ApiErrorReporter errorReporter, ApiConfig apiConfig) {
        // Unlike NavigatorFactory, this Connection also takes a list of interceptors. An empty
        // list is passed on as it is, with no check here.
        return Preconditions.checkNotNullFromProvides(ConnectionModule.INSTANCE.provideAchievementsClient(ioDispatcher, achievementsRouter, accessInterceptors, errorReporter, apiConfig));
    }
}
