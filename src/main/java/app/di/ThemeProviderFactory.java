package app.di;

import app.logging.ApiErrorReporter;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class ThemeProviderFactory implements Provider {
    public static ApiErrorReporter provide() {
        // Takes no arguments; the error reporter comes from the AppModule2 companion.
        return DaggerProviders.checkNotNull(AppModule2.Companion.provideApiErrorReporter());
    }
}
