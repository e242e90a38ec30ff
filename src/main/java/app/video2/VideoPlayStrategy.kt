/*
 * Wires an IVideoPlayer, its IVideoPlayerController and an optional controls view for one item,
 * then starts playback of that item's state. bind() resets the controller, installs the listener,
 * seeds the controls view, attaches the controller and view to the player and finally plays.
 * Clicks on a VideoPlayerControlsView are mapped to controller calls. The PlaybackListener
 * callbacks resume at a given position, pause with the timer cancelled, or restart the progress
 * timer.
 */
package app.video2

import android.content.Context
import app.state.ItemViewState
import app.state.VideoPlayerControlsViewState.PlayerStatus
import app.video.playVideoState
import app.video2.VideoViewController.PlaybackListener
import com.evnofen.util.video.player.views.VideoPlayerControlsView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.superawesome.sdk.publisher.videoPlayer.FullscreenMode
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView

/**
 * The scope and coroutineContext run only the delayed updates triggered by the maximise button.
 */
open class VideoPlayStrategy(
    private val scope: CoroutineScope,
    private val coroutineContext: CoroutineContext,
    open val context: Context,
    open val player: IVideoPlayer,
    open val control: IVideoPlayerController,
    open val controlView: IVideoPlayerControllerView?,
    open val videoPlayerListener: IVideoPlayer.Listener?
) : PlaybackListener<VideoPlayStrategy.StateHolder> {
    interface StateHolder{
        val state : ItemViewState
    }
    private fun clickMaximiseStateUpdate(videoPlayerControlsView: VideoPlayerControlsView) {
        // Both branches wait 150 ms before touching the view. A completed item only has its
        // COMPLETED status written back through a copied state and is not restarted; any other
        // status marks the view as playing and starts the controller and its timer.
        when (videoPlayerControlsView.state.status) {
            PlayerStatus.COMPLETED -> {
                scope.launch(coroutineContext) {
                    delay(150)
                    videoPlayerControlsView.state = videoPlayerControlsView.state.copy(
                        status = PlayerStatus.COMPLETED
                    )
                }
            }

            else -> {
                scope.launch(coroutineContext) {
                    delay(150)
                    videoPlayerControlsView.setPlaying()

                    control.start()
                    control.createTimer()
                }
            }
        }
    }
    private fun setupController() {
        player.apply {
            setController(control)
            // Fullscreen is configured before the controller view is attached, and subclasses can
            // replace it by overriding configureFullscreen.
            configureFullscreen()
            val view = controlView
            if (view != null) {
                setControllerView(view)
            }
        }
    }

    /**
     * By default the player uses landscape fullscreen, which can be dismissed by rotating back to
     * portrait.
     */
    open fun configureFullscreen() {
        player.setFullscreenMode(FullscreenMode.LANDSCAPE)
        player.setCanDismissOnRotateToPortrait(true)
    }

    /**
     * Only a VideoPlayerControlsView gets the click listener; a null controlView or any other kind
     * receives none.
     */
    private fun attachControlsListener() {
        (controlView as? VideoPlayerControlsView)?.let { controlsView ->
            controlsView.setExternalListener(
                object : IVideoPlayerControllerView.Listener {
                    override fun onClickPlay() {
                        control.start()
                    }

                    override fun onClickPause() {
                        control.pause()
                    }

                    override fun onClickMaximise() {
                        clickMaximiseStateUpdate(controlsView)
                    }

                    override fun onClickMinimise() {
                        // not implemented
                    }

                    override fun onClickReplay() {
                        control.reset()
                    }

                    override fun onClickClose() {
                        // not implemented
                    }

                    // Pausing while the bar is dragged also stops the controller's timer, and
                    // releasing the bar seeks and then resumes playback.
                    override fun onStartProgressBarSeek() {
                        control.pause()
                    }

                    override fun onEndProgressBarSeek(time: Int) {
                        control.seekTo(time)
                        control.start()
                    }
                })
        }
    }

    override fun onPlayback(state: ItemViewState, position: Int) {
        control.playVideoState(context, state)
        // Plays the item state first and seeks afterwards, so the seek applies to the newly
        // started media.
        control.seekTo(position)
    }
    override fun onPause() {
        controlView?.setPaused()
        control.pause()
        // Cancels the timer explicitly, whatever the controller's pause() does with it.
        control.removeTimer()
    }
    override fun onPlay() {
        control.createTimer()
    }

    open fun bind(value: StateHolder) {
        // The reset runs before the new listener is installed, and playback starts only after the
        // controller, the view and the click listener are attached.
        resetPlayer()
        // When no listener was supplied, the player's listener is left unchanged.
        videoPlayerListener?.let(player::setListener)
        applyInitialState(value)
        setupController()
        attachControlsListener()
        control.playVideoState(context, value.state)
    }

    private fun resetPlayer() {
        control.reset()
    }

    private fun applyInitialState(data: StateHolder) =
        (controlView as? VideoPlayerControlsView)?.setInitialState(data.state)

    /**
     * False when controlView is not a VideoPlayerControlsView, because the null status then never
     * equals COMPLETED.
     */
    override val isCompleted get() = (controlView as? VideoPlayerControlsView)?.state?.status ==
            PlayerStatus.COMPLETED

    private companion object
}
