/*
 * Each get() goes through providesLocaleInfo, which calls the companion method and throws
 * NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.locale.LocaleProvider;

/**
 * Stateless supplier of LocaleProvider from AppModule2.Companion.provideLocaleProvider.
 */
public final class DeviceInfoFactory implements Provider<LocaleProvider> {
    /**
     * Needs no arguments, so it can be called outside the graph.
     */
    public static LocaleProvider providesLocaleInfo() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideLocaleProvider());
    }

    @Override // javax.inject.Provider
    public LocaleProvider get() {
        return providesLocaleInfo();
    }
}
