/*
 * Builds a PlayerLogSink from a BundleInfo and a PlaybackErrorListener through
 * VideoModule.providePlayerLifecycleManager. get() resolves both providers in order, and the
 * static method null-checks the result.
 */
package app.di;

import app.bundle.BundleInfo;
import dagger.internal.Preconditions;
import errorreporting.PlaybackErrorListener;
import javax.inject.Provider;
import app.video.PlayerLogSink;

public final class RouterFactory implements Provider<PlayerLogSink> {
    private final Provider<BundleInfo> bundleInfoProvider;
    private final Provider<PlaybackErrorListener> playbackErrorListenerProvider;

    public RouterFactory(Provider<BundleInfo> bundleInfoProvider, Provider<PlaybackErrorListener> playbackErrorListenerProvider) {
        this.bundleInfoProvider = bundleInfoProvider;
        this.playbackErrorListenerProvider = playbackErrorListenerProvider;
    }

    /**
     * Named providePlayerLifecycleManager while returning PlayerLogSink; the return type binds it.
     * A null result throws NullPointerException.
     */
    public static PlayerLogSink providePlayerLifecycleManager(BundleInfo bundleInfo, PlaybackErrorListener playbackErrorListener) {
        return Preconditions.checkNotNullFromProvides(VideoModule.INSTANCE.providePlayerLifecycleManager(bundleInfo, playbackErrorListener));
    }

    @Override // javax.inject.Provider
    public PlayerLogSink get() {
        // Both providers are resolved again on each call.
        return providePlayerLifecycleManager(this.bundleInfoProvider.get(), this.playbackErrorListenerProvider.get());
    }
}
