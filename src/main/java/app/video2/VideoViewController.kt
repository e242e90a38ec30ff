/*
 * Implements the video view's Interactor. On first attach it chooses between an ad followed by the
 * video, or the video alone, and it routes the view's calls to whichever playback object is
 * active. attachPlayer creates the controller through VideoPlayerProvider. It then starts an
 * AdVideoPresenter when the ad flag is on, the Electra player flag is off and the item has a
 * campaign id, and a VideoPlayStrategy otherwise. The ad's finishCallback swaps in a
 * VideoPlayStrategy on the same player and controller. Start, pause, state changes and isCompleted
 * go to currentPlayback, while progress and seeking go to the controller.
 */
package app.video2

import android.content.Context
import app.bundle.BundleInfo
import app.features.IxdaVel
import app.player.VideoPlayerProvider
import app.state.ItemViewState
import com.evnofen.util.video.player.views.VideoPlayerControlsView
import com.evnofen.util.video.player.views.electro.VideoView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import userstatus.UnreadStatusSource

class VideoViewController(
    private val scope: CoroutineScope,
    private val coroutineContext: CoroutineContext,
    private val adManager: UnreadStatusSource,
    private val buildUtils: BundleInfo,
    private val ixdaVel: IxdaVel,
    private val isTablet: Boolean,
    private val videoControllerFactory: VideoPlayerProvider
) : VideoView.Interactor {
    /**
     * Set by the first attachPlayer and never cleared, not even by destroy, so every later
     * attachPlayer returns at once.
     */
    private var initialized: Boolean = false

    private var videoPlayer: IVideoPlayer? = null
    private var controller: IVideoPlayerController? = null


    private var controlsView: VideoPlayerControlsView? = null
    private var playerListener: IVideoPlayer.Listener? = null

    /**
     * Holds an AdVideoPresenter or a VideoPlayStrategy. It is null before attach, after destroy,
     * and between the ad finishing and the video strategy taking over.
     */
    private var currentPlayback: PlaybackListener<*>? = null

    override fun getProgress(): VideoView.Interactor.PlaybackProgress? =
        controller?.let { Time(it.getCurrentIVideoPosition(), it.getIVideoDuration()) }

    interface PlaybackListener<Data> {
        val isCompleted: Boolean

        fun onPlayback(state: ItemViewState, duration: Int)
        fun onPlay()
        fun onPause()
    }

    /**
     * Wraps the item state in the form VideoPlayStrategy.bind expects.
     */
    class StateHolder(override val state: ItemViewState) : VideoPlayStrategy.StateHolder

    override fun onStateChanged(state: ItemViewState, duration: Int) {
        currentPlayback?.onPlayback(state, duration)
    }


    private data class Time(
        override val current: Int,
        override val duration: Int
    ) : VideoView.Interactor.PlaybackProgress

    override fun start() {
        currentPlayback?.onPlay()
    }

    override fun pause() {
        currentPlayback?.onPause()
    }

    override fun destroy() {
        // Clearing currentPlayback first means later start, pause or state calls reach nothing
        // while the player is torn down.
        currentPlayback = null
        videoPlayer?.destroy()
        videoPlayer = null
    }

    override fun attachPlayer(context: Context, state: ItemViewState, videoPlayer: IVideoPlayer) {
        if (initialized) return
        initialized = true
        controller?.destroy()
        controller = videoControllerFactory.createController(videoPlayer, state)
        this.videoPlayer = videoPlayer
        // Local non-null copy of the controller the factory just returned, for the calls below.
        val controller = this.controller!!
        // Example: with the ad flag on, the Electra flag off and a campaign id of "abc", the ad
        // plays first. Any other flag combination, or a null campaign or id, goes straight to the
        // video.
        if (ixdaVel.isAwesomeAdsOnVideoEnabled && !ixdaVel.isElectraVideoPlayerEnabled && state.campaign?.id != null) {
            startAdPlayback(context, state, videoPlayer, controller, state.campaign?.id!!)
        } else {
            startVideoPlayback(context, state, videoPlayer, controller)
        }
    }

    override fun bindControls(controlsView: VideoPlayerControlsView) {
        controlsView.also {
            this.controlsView = it
        }
    }

    override fun seekTo(current: Int) {
        controller?.seekTo(current)
    }

    override fun setPlayerListener(listener: IVideoPlayer.Listener) {
        playerListener = listener
    }

    override fun isCompleted(): Boolean = currentPlayback?.isCompleted ?: false

    private fun startAdPlayback(
        context: Context,
        state: ItemViewState,
        videoPlayer: IVideoPlayer,
        controller: IVideoPlayerController,
        campaignId: String
    ) {
        // No controlView is passed, so the presenter builds its default one from context.
        AdVideoPresenter(
            context,
            videoPlayer,
            controller,
            videoPlayerListener = playerListener,
            systemBuilds = buildUtils
        ).also {
            currentPlayback = it
        }.also {
            // Runs when the ad ends, fails or isn't ready. It clears the presenter and then starts
            // the real video on the same player and controller.
            it.finishCallback = {
                currentPlayback = null
                startVideoPlayback(context, state, videoPlayer, controller)
            }
        }.bindConfig(
            object : AdVideoPresenter.AdConfig {
                // Both values are taken from adManager once, when this object is created: the
                // placement from getUnreadCount for the campaign, and test mode from isAvailable.
                override val placementId = adManager.getUnreadCount(campaignId)
                override val isTestMode = adManager.isAvailable

            }
        )
    }

    private fun startVideoPlayback(
        context: Context,
        state: ItemViewState,
        videoPlayer: IVideoPlayer,
        controller: IVideoPlayerController
    ) {
        // controlsView and playerListener are read at this point, so bindControls and
        // setPlayerListener must have run already for their values to reach the strategy.
        VideoPlayStrategy(
            scope,
            coroutineContext,
            context,
            videoPlayer,
            controller,
            controlsView,
            playerListener
        ).also {
            currentPlayback = it
        }.bind(StateHolder(state))

    }
}
