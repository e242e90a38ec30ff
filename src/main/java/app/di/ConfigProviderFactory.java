/*
 * Supplies the UsernameSource from AppModule2.Companion.provideUsernameSource; it takes no inputs
 * and rejects null.
 */
package app.di;

import app.usernames.UsernameSource;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ConfigProviderFactory {
    public static UsernameSource provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.provideUsernameSource());
    }
}
