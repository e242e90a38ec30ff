/*
 * Supplies a Connection.Environment, the type ConnectionProvider takes as its second input, and
 * throws if the factory returns null.
 */
package app.di;

import app.network2.Connection;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The Environment comes from provideGiphyEnvironment; no inputs.
 */
public final class EnvironmentProvider {
    public static Connection.Environment provide() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGiphyEnvironment());
    }
}
