/*
 * An abstract Electra-based player view that wires an IVideoPlayerController to an
 * IVideoPlayerControllerView and relays events in both directions. Clicks and seeks on the
 * controls are forwarded to the controller, and the controller's callbacks update the controls and
 * the outside IVideoPlayer.Listener. setController and setControllerView register this object as
 * the listener on each side. Until both are set, the nullable calls are skipped and events are
 * dropped.
 */
package com.evnofen.util.video.player.views.electro

import android.content.Context
import android.util.AttributeSet
import com.evrivel.electraplayersdk.ElectraPlayerView
import tv.superawesome.sdk.publisher.videoPlayer.FullscreenMode
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView
import app.video.attachView

abstract class AbstractPJElectroVideoPlayerView(context: Context, attributeSet: AttributeSet?) : ElectraPlayerView(context, attributeSet), IVideoPlayer {

    protected var pController: IVideoPlayerController? = null
    protected var pControllerView: IVideoPlayerControllerView? = null
    private var listener: IVideoPlayer.Listener? = null
    private var fullscreenMode: FullscreenMode? = null
    private var canDismissOnRotateToPortrait: Boolean = false
    private var videoView: android.widget.VideoView? = null

    // IVideoPlayer properties

    override fun setCanDismissOnRotateToPortrait(e: Boolean) {
        canDismissOnRotateToPortrait = e
    }

    override fun getSurface(): android.widget.VideoView? = videoView

    override fun setListener(l: IVideoPlayer.Listener) {
        listener = l
    }

    override fun setFullscreenMode(mode: FullscreenMode?) {
        fullscreenMode = mode
    }

    /**
     * The display is detached before the reset. The controller and controls references stay
     * assigned afterwards.
     */
    override fun destroy() {
        pController?.setDisplay(null)
        pController?.reset()
    }

    // IVideoPlayerControllerView listener

    override fun onClickClose() {}

    override fun onClickMaximise() {
        setMaximised()
    }

    override fun onClickMinimise() {
        setMinimised()
    }

    override fun onClickPlay() {
        pController?.start()
    }

    override fun onClickPause() {
        pController?.pause()
    }

    override fun onClickReplay() {
        // Replay only seeks to 0; playback restarts because onSeekComplete calls start once the
        // seek finishes.
        pController?.seekTo(0)

    }

    override fun onEndProgressBarSeek(curr: Int) {
        pController?.seekTo(curr)
    }

    /**
     * Playback is paused while the user drags the bar. The seek in onEndProgressBarSeek then
     * triggers onSeekComplete, which starts playback again even if it was paused before the drag.
     */
    override fun onStartProgressBarSeek() {
        pController?.pause()
    }

    // IVideoPlayerController delegate

    override fun onPrepared(control: IVideoPlayerController) {
        // Playback starts as soon as media is prepared. The listener's position and duration are
        // read from the stored pController, not from the control argument, and fall back to 0 when
        // no controller is set.
        control.start()
        pControllerView?.setPlaying()
        listener?.onPrepared(this, pController?.getCurrentIVideoPosition() ?: 0, pController?.getIVideoDuration() ?: 0)
    }

    override fun onMediaComplete(control: IVideoPlayerController, position: Int, duration: Int) {
        pControllerView?.setCompleted()
        listener?.onComplete(this, position, duration)
    }

    override fun onSeekComplete(control: IVideoPlayerController) {
        control.start()
        pControllerView?.setPlaying()
    }

    override fun onTimeUpdated(control: IVideoPlayerController, curr: Int, max: Int) {
        pControllerView?.setTime(curr, max)
        // The controls get the callback's curr and max, while the listener gets values read again
        // from pController, or 0 without one.
        listener?.onTimeUpdated(this, pController?.getCurrentIVideoPosition() ?: 0, pController?.getIVideoDuration() ?: 0)
    }

    override fun onError(control: IVideoPlayerController, error: Throwable, framework: Int, implementation: Int) {
        pControllerView?.setError(error)
        listener?.onError(this, error, framework, implementation)
    }

    override fun setMaximised() {}

    override fun setMinimised() {}

    // Setters & overrides

    override fun setController(controller: IVideoPlayerController) {
        pController = controller
        // Registering here is what routes the prepared, time, seek, completion and error callbacks
        // into this view.
        pController?.setListener(this)
    }

    override fun setControllerView(controllerView: IVideoPlayerControllerView) {
        pControllerView = controllerView
        // The controls' click and seek events reach this view only through this registration;
        // attachView is called afterwards.
        pControllerView?.setListener(this)

        controllerView.attachView(this)
    }

    companion object

}
