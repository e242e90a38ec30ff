package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network2.Connection;

/**
 * Supplies the user events Connection.Environment; NetworkConfigFactory supplies the same type
 * for publisher events.
 */
public final class RetrofitBuilderFactory implements Provider<Connection.Environment> {
    public static Connection.Environment provideUserEventsEnvironment() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserEventsEnvironment());
    }

    @Override // javax.inject.Provider
    public Connection.Environment get() {
        return provideUserEventsEnvironment();
    }
}
