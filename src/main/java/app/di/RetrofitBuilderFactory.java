package app.di;

import checks.DaggerProviders;
import javax.inject.Provider;
import app.network2.Connection;

/**
 * Supplies the user events Connection.Environment2; NetworkConfigFactory supplies the same type
 * for publisher events.
 */
public final class RetrofitBuilderFactory implements Provider<Connection.Environment2> {
    public static Connection.Environment2 provideUserEventsRetrofit() {
        return DaggerProviders.checkNotNull(NetworkModule.INSTANCE.provideUserEventsEnvironment());
    }

    @Override // javax.inject.Provider
    public Connection.Environment2 get() {
        return provideUserEventsRetrofit();
    }
}
