package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import locale.LocaleInfo;

/**
 * Stateless supplier of LocaleInfo from AppModule2.Companion.provideLocaleInfo.
 */
public final class DeviceInfoFactory implements Provider<LocaleInfo> {
    public static LocaleInfo providesLocaleInfo() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideLocaleInfo());
    }

    @Override // javax.inject.Provider
    public LocaleInfo get() {
        return providesLocaleInfo();
    }
}
