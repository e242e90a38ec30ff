package app.di;

import errorreporting.Logger;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class UiProviderFactory implements Provider {
    public static Logger provide() {
        // Takes no arguments; ChatStoreFactory takes a Logger of this type.
        return DaggerProviders.checkNotNull(AppModule2.Companion.provideLogger());
    }
}
