/*
 * Plays a video ad through the given player and controller, then hands control back through
 * finishCallback when the ad ends or can't play. bindConfig is the entry point. It configures
 * SAVideoAd and its event listener, then either plays an ad that is already available or, when
 * none is ready, fires finishCallback at once and starts loading one. Every end path goes through
 * onAdFinished, which removes the used ad, preloads another, detaches the listener, and fires and
 * then clears finishCallback. Play and pause from the owning controller are forwarded to the
 * controller view and the controller.
 */
package app.video2

import android.content.Context
import android.net.Uri
import androidx.core.view.children
import app.bundle.BundleInfo
import app.state.ItemViewState
import com.evnofen.util.video.player.views.PopJamAdVideoPlayerControllerView
import tv.superawesome.lib.samodelspace.saad.SAAd
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAVideoAd
import tv.superawesome.sdk.publisher.video.VideoUtils
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView

class AdVideoPresenter(
    val context: Context,
    val player: IVideoPlayer,
    val control: IVideoPlayerController,
    val controlView: IVideoPlayerControllerView? = PopJamAdVideoPlayerControllerView(context),
    val videoPlayerListener: IVideoPlayer.Listener?,
    private val systemBuilds: BundleInfo
) : VideoViewController.PlaybackListener<AdVideoPresenter.AdConfig> {
    /**
     * The owner sets this before bindConfig. It is cleared right after it fires, so each handoff
     * happens once.
     */
    var finishCallback: (() -> Unit)? = null

    /**
     * Always false, so the owner never reports an ad as completed playback.
     */
    override val isCompleted: Boolean get() = false

    /**
     * View state changes are ignored while this presenter is active.
     */
    override fun onPlayback(state: ItemViewState, duration: Int) {
    }

    override fun onPlay() {
        controlView?.setPlaying()
        control.start()
    }

    override fun onPause() {
        controlView?.setPaused()
        control.pause()
    }

    fun bindConfig(config: AdConfig) {
        configureAd(config)
        // The no-ad branch fires finishCallback before loadAd, so the owner moves on straight
        // away. The loaded ad is only checked again by a later bindConfig.
        if (hasAdAvailable(config.placementId)) {
            // The controller is reset before it is attached and given a new file.
            resetPlayer()
            attachControllers()
            setupAndPlay(config)
        } else {
            finishFlow()
            clearCallback()
            loadAd(config)
        }
    }

    private fun playAdVideo(config: AdConfig) {
        // If no file path is found for the placement, the flow ends instead of leaving the player
        // idle.
        findVideoUrl(config.placementId)?.let { filePath ->
            control.play(context, filePath.toVideoUri())
        } ?: finishFlow()
    }

    private fun attachControllers() {
        player.setController(control)
        controlView?.let { player.setControllerView(it) }
    }

    /**
     * Follows the cached entry for this placement through E, C, C and b. A missing link, or an
     * entry that isn't an SAAd, yields null.
     */
    private fun findVideoUrl(adId: Int) =
        SAVideoAd.ads
            ?.takeIf { it.containsKey(adId) }
            ?.get(adId)
            ?.let { it as? SAAd }
            ?.E
            ?.C
            ?.C
            ?.b

    private fun onAdFinished(config: AdConfig) {
        // Removing the used ad and calling loadAd queues a fresh ad for the placement. The
        // SAVideoAd listener is then dropped so later events don't call back here.
        removeAdById(config.placementId)
        loadAd(config)
        clearListener()
        finishFlow()
        clearCallback()
    }

    private fun setupAndPlay(config: AdConfig) {
        attachListener(config)
        playAdVideo(config)
    }

    // Children of the ad controller view that act as its close button
    private fun findCloseButtons() =
        (controlView as PopJamAdVideoPlayerControllerView)
            .children
            .filter { it.id == 4367 }

    private fun configureAd(config: AdConfig) {
        SAVideoAd.enableCloseButton()
        // Test mode comes from the config, while the production configuration is selected on every
        // bind.
        SAVideoAd.setTestMode(config.isTestMode)
        SAVideoAd.setConfigurationProduction()
        // Matching close buttons in the controller view end the ad the same way an adClosed event
        // does.
        findCloseButtons().forEach { closeButton ->
            closeButton.setOnClickListener {
                onAdFinished(config)
            }
        }
        // SAVideoAd holds a single listener, which is replaced on each bind. The end, close, empty
        // and both failure events all finish the flow, and any other event is ignored.
        SAVideoAd.setListener { _, event ->
            when (event) {
                SAEvent.adEnded,
                SAEvent.adClosed,
                SAEvent.adEmpty,
                SAEvent.adFailedToLoad,
                SAEvent.adFailedToShow -> {
                    onAdFinished(config)
                }
                else -> doNothing()
            }
        }
    }

    private fun removeAdById(placementId: Int) {
        SAVideoAd.removeAd(placementId)
    }

    private fun clearListener() {
        SAVideoAd.setListener(null)
    }

    private fun clearCallback() {
        finishCallback = null
    }

    private fun finishFlow() {
        finishCallback?.invoke()
    }

    /**
     * Turns the path from findVideoUrl into the Uri that control.play takes.
     */
    private fun String.toVideoUri(): Uri =
        VideoUtils().getUriFromFile(context, this)

    private fun doNothing() {}

    /**
     * placementId keys every SAVideoAd call here, and isTestMode only feeds setTestMode.
     */
    interface AdConfig {
        val placementId: Int
        val isTestMode: Boolean
    }

    private fun loadAd(config: AdConfig) {
        SAVideoAd.load(config.placementId, context)
    }

    private fun hasAdAvailable(placementId: Int) =
        SAVideoAd.hasAdAvailable(placementId)

    private fun resetPlayer() {
        control.reset()
    }

    private fun attachListener(config: AdConfig) {
        // Player events go to a TrackingVideoPlayerListener built from this config and the outer
        // videoPlayerListener.
        player.setListener(
            TrackingVideoPlayerListener(
                config,
                videoPlayerListener
            )
        )
    }
}
