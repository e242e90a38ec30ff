package app.di;

import app.network2.Connection;
import nq.b_2;

import javax.inject.Provider;

/**
 * The Environment2 comes from provideGiphyEnvironment; no inputs.
 */
public final class EnvironmentProvider implements Provider {
    public static Connection.Environment provide() {
        return b_2.c(NetworkModule.INSTANCE.provideGiphyEnvironment());
    }
}
