/*
 * Plays video through a media3 PlayerView while standing in as the IVideoPlayer that a controller
 * and a controls view talk to. setController and setControllerView store each one and register
 * this view as its listener; until both are called, the calls that go through them do nothing.
 * Control clicks and seek-bar drags become controller calls. The controller's events update the
 * controls view and are passed on to the listener given through setListener.
 */
package com.evnofen.util.video.player.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.media3.ui.PlayerView
import app.video.attachView
import tv.superawesome.sdk.publisher.videoPlayer.FullscreenMode
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView

/**
 * The ExoPlayer counterpart of PJElectroVideoPlayerView: a media3 PlayerView (ExoVideoPlayer casts
 * the player to it) that routes the controller's and the controls' callbacks the same way. The
 * app draws its own controls, so PlayerView's built-in controller is off.
 */
@SuppressLint("ClickableViewAccessibility")
class PJVideoPlayerView(context: Context, attributeSet: AttributeSet? = null) :
    PlayerView(context, attributeSet), IVideoPlayer {

    private var pController: IVideoPlayerController? = null
    private var pControllerView: IVideoPlayerControllerView? = null
    private var listener: IVideoPlayer.Listener? = null
    private var fullscreenMode: FullscreenMode? = null
    private var canDismissOnRotateToPortrait: Boolean = false

    init {
        useController = false
        // Any touch shows the controls; returning false leaves the event unconsumed, so PlayerView
        // still handles it.
        setOnTouchListener { _, _ ->
            pControllerView?.show()
            false
        }
    }

    override fun setCanDismissOnRotateToPortrait(value: Boolean) {
        canDismissOnRotateToPortrait = value
    }

    /**
     * No VideoView backs this player, so callers always get null.
     */
    override fun getSurface(): android.widget.VideoView? = null

    override fun setListener(l: IVideoPlayer.Listener) {
        listener = l
    }

    override fun setFullscreenMode(mode: FullscreenMode?) {
        fullscreenMode = mode
    }

    override fun destroy() {
        pController?.setDisplay(null)
        pController?.reset()
    }

    override fun onClickClose() {}
    override fun onClickMaximise() = setMaximised()
    override fun onClickMinimise() = setMinimised()

    override fun onClickPlay() {
        pController?.start()
    }

    override fun onClickPause() {
        pController?.pause()
    }

    override fun onClickReplay() {
        // Seeking to 0 is enough: onSeekComplete then restarts playback and marks the controls as
        // playing.
        pController?.seekTo(0)
    }

    override fun onEndProgressBarSeek(time: Int) {
        pController?.seekTo(time)
    }

    override fun onStartProgressBarSeek() {
        // A drag pauses here, onEndProgressBarSeek seeks to where it was let go, and
        // onSeekComplete plays on, so a drop at 40 pauses, seeks to 40 and resumes.
        pController?.pause()
    }

    override fun onPrepared(control: IVideoPlayerController) {
        control.start()
        pControllerView?.setPlaying()
        // Position and duration come from the stored controller, falling back to 0 when none is
        // set.
        listener?.onPrepared(this, pController?.getCurrentIVideoPosition() ?: 0, pController?.getIVideoDuration() ?: 0)
    }

    override fun onMediaComplete(control: IVideoPlayerController, time: Int, duration: Int) {
        pControllerView?.setCompleted()
        listener?.onComplete(this, time, duration)
    }

    override fun onSeekComplete(control: IVideoPlayerController) {
        control.start()
        pControllerView?.setPlaying()
    }

    override fun onTimeUpdated(control: IVideoPlayerController, time: Int, duration: Int) {
        pControllerView?.setTime(time, duration)
        listener?.onTimeUpdated(this, pController?.getCurrentIVideoPosition() ?: 0, pController?.getIVideoDuration() ?: 0)
    }

    override fun onError(control: IVideoPlayerController, error: Throwable, time: Int, duration: Int) {
        pControllerView?.setError(error)
        listener?.onError(this, error, time, duration)
    }

    override fun setMaximised() {}

    override fun setMinimised() {}

    override fun setController(controller: IVideoPlayerController) {
        pController = controller
        // This registration routes the controller's prepared, seek, time, completion and error
        // events to this view.
        controller.setListener(this)
    }

    override fun setControllerView(controllerView: IVideoPlayerControllerView) {
        pControllerView = controllerView
        controllerView.setListener(this)
        controllerView.attachView(this)
    }
}
