package app.di;

import app.usernames.UsernameSource;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class ConfigProviderFactory implements Provider {
    public static UsernameSource provide() {
        // Uses the companion of AppModule2, so no module instance is needed.
        return DaggerProviders.checkNotNull(AppModule2.Companion.provideUsernameSource());
    }
}
