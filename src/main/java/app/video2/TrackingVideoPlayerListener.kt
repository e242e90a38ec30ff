/*
 * Wraps an IVideoPlayer.Listener so that each player callback first reaches ad tracking.
 * SAVideoEvents records the playback event, and for prepare, complete and error the ad listener
 * also receives the matching SAEvent for the configured placement. The wrapped listener, if there
 * is one, is called last with the same arguments.
 */
package app.video2

import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAVideoAd
import tv.superawesome.sdk.publisher.SAVideoEvents
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer

class TrackingVideoPlayerListener(
    private val config: AdVideoPresenter.AdConfig,
    private val videoPlayerListener: IVideoPlayer.Listener?
) : IVideoPlayer.Listener {

    /**
     * The listener and events are read from SAVideoAd once, at construction, so later replacements
     * there do not affect this instance.
     */
    private val adListener = SAVideoAd.getListener()
    private val adEvents = SAVideoAd.getEvents()
    private val videoEvents = SAVideoEvents(adEvents, null)

    override fun onComplete(player: IVideoPlayer, position: Int, duration: Int) {
        videoEvents.complete(player, position, duration)
        adListener.onEvent(config.placementId, SAEvent.adEnded)
        videoPlayerListener?.onComplete(player, position, duration)
    }

    override fun onError(player: IVideoPlayer, error: Throwable, code: Int, extra: Int) {
        videoEvents.error(player, code, extra)
        adListener.onEvent(config.placementId, SAEvent.adFailedToShow)
        videoPlayerListener?.onError(player, error, code, extra)
    }

    override fun onPrepared(player: IVideoPlayer, position: Int, duration: Int) {
        videoEvents.prepare(player, position, duration)
        // Preparation is reported as the ad being shown.
        adListener.onEvent(config.placementId, SAEvent.adShown)
        videoPlayerListener?.onPrepared(player, position, duration)
    }

    override fun onTimeUpdated(player: IVideoPlayer, position: Int, duration: Int) {
        // Time updates are tracked but fire no SAEvent.
        videoEvents.time(player, position, duration)
        videoPlayerListener?.onTimeUpdated(player, position, duration)
    }
}
