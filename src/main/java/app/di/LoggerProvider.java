package app.di;

import errorreporting.Logger;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoggerProvider {
    /**
     * Logger comes from AppModule2's companion and takes no inputs.
     */
    public static Logger provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideLogger());
    }
}
