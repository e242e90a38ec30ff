package app.di;

import errorreporting.PlaybackErrorListener;
import javax.inject.Provider;

import providers.DaggerProviders;

public final class BillingProviderFactory implements Provider {
    public static PlaybackErrorListener provide() {
        // Takes no arguments; the listener comes from the AppModule2 companion.
        return DaggerProviders.checkNotNull(AppModule2.Companion.providePlaybackErrorListener());
    }
}
