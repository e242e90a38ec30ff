/*
 * Supplies the publisher events Connection.Environment from NetworkModule with no inputs, after a
 * null check.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.network2.Connection;

public final class NetworkConfigFactory implements Provider<Connection.Environment> {
    /**
     * Shares its return type with the user events environment from RetrofitBuilderFactory.
     */
    public static Connection.Environment providePublisherEventsEnvironment() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePublisherEventsEnvironment());
    }

    @Override // javax.inject.Provider
    public Connection.Environment get() {
        return providePublisherEventsEnvironment();
    }
}
