/*
 * get() calls the static method, which calls AppModule2.Companion.providePasswordGenerator and
 * throws NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.password.PasswordGenerator;

/**
 * Stateless supplier of PasswordGenerator from AppModule2.providePasswordGenerator.
 */
public final class SessionTimerFactory implements Provider<PasswordGenerator> {
    /**
     * Needs no arguments, so it can be used outside the graph with the same null check.
     */
    public static PasswordGenerator providePasswordGenerator() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.providePasswordGenerator());
    }

    @Override // javax.inject.Provider
    public PasswordGenerator get() {
        return providePasswordGenerator();
    }
}
