/*
 * Exposes the PlaybackErrorListener from AppModule2.Companion.providePlaybackErrorListener with no
 * inputs, and throws NullPointerException if that returns null.
 */
package app.di;

import errorreporting.PlaybackErrorListener;
import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class BillingProviderFactory {
    public static PlaybackErrorListener provide() {
        return Preconditions.checkNotNullFromProvides(AppModule2.Companion.providePlaybackErrorListener());
    }
}
