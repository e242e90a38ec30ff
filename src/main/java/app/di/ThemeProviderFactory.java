/*
 * Supplies the ApiErrorReporter from AppModule2.Companion.provideApiErrorReporter, the reporter
 * type that ApiClientFactory2 and NavigatorFactory take.
 */
package app.di;

import app.logging.ApiErrorReporter;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ThemeProviderFactory {
    public static ApiErrorReporter provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideApiErrorReporter());
    }
}
