package app.di;

import checks.DaggerProviders;
import javax.inject.Provider;
import app.password.PasswordGenerator;

/**
 * Stateless supplier of PasswordGenerator from AppModule2.Companion.providePasswordGenerator.
 */
public final class SessionTimerFactory implements Provider<PasswordGenerator> {
    public static PasswordGenerator providePasswordGenerator() {
        return DaggerProviders.checkNotNull(AppModule2.Companion.providePasswordGenerator());
    }

    @Override // javax.inject.Provider
    public PasswordGenerator get() {
        return providePasswordGenerator();
    }
}
