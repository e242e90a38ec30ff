package app.di;

import app.logging.ApiErrorReporter;
import app.network2.Connection;
import coroutines.CoroutineContext;
import javax.inject.Provider;
import network.ApiConfig;

import dagger.internal.Preconditions;

public final class NavigatorFactory implements Provider {
    public static Connection provide(CoroutineContext ioDispatcher, Connection.Environment adsEventsRouter, ApiErrorReporter errorReporter, ApiConfig apiConfig) {
        // Unlike ApiClientFactory2, this Connection is built without an interceptor list.
        return Preconditions.checkNotNullFromProvides(ConnectionModule.INSTANCE.provideAdsEventsClient(ioDispatcher, adsEventsRouter, errorReporter, apiConfig));
    }
}
