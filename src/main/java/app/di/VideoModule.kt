/*
 * Builds the video playback chain in three steps: a player log reporter, a player provider that
 * depends on that reporter, and a view controller that consumes the provider. Only the log
 * reporter function carries a Singleton annotation. The provider and the controller are rebuilt on
 * every call.
 */
package app.di

import android.content.Context
import app.player.DefaultVideoPlayerProvider
import app.player.VideoPlayerProvider
import app.video.ElectraPlayerLogReporter
import app.video.PlayerLogSink
import app.video2.VideoViewController
import com.jalromex.popjam.R
import com.evnofen.util.video.player.views.electro.VideoView

/**
 * Video-level dependency injection module.
 */
object VideoModule {

    @javax.inject.Singleton
    fun providePlayerLifecycleManager(
        buildUtils: app.bundle.BundleInfo,
        playerErrorLogger: errorreporting.PlaybackErrorListener
    ): PlayerLogSink {
        return ElectraPlayerLogReporter(buildUtils, playerErrorLogger)
    }

    fun providePlayerVideoControllerFactory(
        ixdaVel: app.features.IxdaVel,
        playerLifecycleManager: PlayerLogSink
    ): VideoPlayerProvider {
        return DefaultVideoPlayerProvider(ixdaVel, playerLifecycleManager)
    }

    fun provideVideoViewBuilder(
        scope: kotlinx.coroutines.CoroutineScope,
        coroutineContext: kotlin.coroutines.CoroutineContext,
        context: Context,
        adManager: userstatus.UnreadStatusSource,
        buildUtils: app.bundle.BundleInfo,
        ixdaVel: app.features.IxdaVel,
        videoControllerFactory: VideoPlayerProvider
    ): VideoView.Interactor {
        // The tablet flag is read from resources once, here, and passed as a plain Boolean. The
        // controller keeps that value even if the configuration later changes. The Context itself
        // is not handed on.
        return VideoViewController(
            scope,
            coroutineContext,
            adManager,
            buildUtils,
            ixdaVel,
            context.resources.getBoolean(R.bool.isTablet),
            videoControllerFactory
        )
    }
}
