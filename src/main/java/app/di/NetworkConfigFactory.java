package app.di;

import checks.DaggerProviders;
import javax.inject.Provider;
import app.network2.Connection;

/**
 * Same result type as RetrofitBuilderFactory; only the NetworkModule method, publisher events
 * versus user events, differs.
 */
public final class NetworkConfigFactory implements Provider<Connection.Environment2> {
    public static Connection.Environment2 providePublisherEventsEnvironment() {
        return DaggerProviders.checkNotNull(NetworkModule.INSTANCE.providePublisherEventsEnvironment());
    }

    @Override // javax.inject.Provider
    public Connection.Environment2 get() {
        return providePublisherEventsEnvironment();
    }
}
