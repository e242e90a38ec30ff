/*
 * Adapts the Electra player to IVideoPlayerController. play() builds and opens a player on the
 * view, and Electra media events are posted to the main looper and turned into listener calls.
 * While playing, a CountDownTimer reports the position every 500 ms. The last known position is
 * kept in currentPosition, in milliseconds, so a player rebuilt after destroy, error or stop
 * resumes from there, and the log sink's delegate reads it too. setListener should come before
 * play, because events that arrive with no listener set are dropped.
 */
package app.player

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.SurfaceHolder
import app.media2.MediaEvent
import app.video.CurrentVideoState
import app.video.ElectraPlayerDelegate2
import app.video.PlayerLogSink
import com.evrivel.electraplayersdk.ElectraPlayer
import com.evrivel.electraplayersdk.ElectraPlayerView
import errorreporting.PlaybackErrorListener.PlayerType
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController

class ElectraVideoPlayerController(
    playerView: IVideoPlayer,
    playerLifecycleManager: PlayerLogSink
) : IVideoPlayerController, ElectraPlayerDelegate2 {

    private var listener: IVideoPlayerController.Listener? = null
    private var timer: CountDownTimer? = null
    private var player: ElectraPlayer? = null
    private var currentUri: Uri? = null
    private var currentPosition: Int = 0
    /**
     * True for each new player until its first PlaybackResumed event, so onPrepared fires once per
     * opened stream and later resumes after a pause don't repeat it.
     */
    private var awaitingPrepared: Boolean = true

    private val handler = Handler(Looper.getMainLooper())

    init {
        // The lambda reads currentUri and currentPosition each time it is invoked and turns
        // milliseconds into whole seconds, e.g. 12345 ms gives 12.
        playerLifecycleManager.setDelegate(PlayerType.ELECTRA) {
            CurrentVideoState(
                currentUri,
                currentPosition.toSeconds().toInt()
            )
        }
    }

    /**
     * Throws ClassCastException unless the view passed in is an ElectraPlayerView.
     */
    private val playerView = playerView as ElectraPlayerView

    private fun releasePlayer() {
        // The position is saved before destroy, so a later play() can resume from it.
        if (player != null) {
            syncPosition()
            player?.destroy()
        }
        player = null
    }

    private fun handlePlayerEvent(event: String) {
        when (MediaEvent.fromEventName(event)) {
            MediaEvent.PlaybackEndReached -> {
                removeTimer()
                // The timer is stopped first so no later tick overwrites this update, which
                // reports the duration as both position and total.
                notifyTimeUpdated(iVideoDuration)
                listener?.onMediaComplete(this, iVideoDuration, iVideoDuration)
            }
            MediaEvent.PlaybackResumed -> {
                // Playback has been resumed.
                if (awaitingPrepared) {
                    listener?.onPrepared(this)
                    createTimer()
                    awaitingPrepared = false
                }
            }
            // Each completed seek reports onPrepared again and restarts the timer that seekTo
            // removed.
            MediaEvent.SeekCompleted -> {
                listener?.onPrepared(this)
                createTimer()
            }
            else -> {
            }
        }
    }

    private fun syncPosition() {
        // playPosition is in seconds, and a missing player gives -1. Any reading of 0 or less
        // keeps the previously saved value.
        val position = player?.playPosition?.toMillis() ?: -1

        if (position > 0) {
            currentPosition = position
        }
    }

    private fun notifyTimeUpdated(position: Int) {
        listener?.onTimeUpdated(this, position, iVideoDuration)
    }

    override fun createTimer() {
        timer?.cancel()
        // Runs for the whole duration and ticks every 500 ms. If the duration is still 0, it
        // finishes at once with a single update.
        timer = object : CountDownTimer(iVideoDuration.toLong(), 500L) {
            override fun onFinish() {
                notifyTimeUpdated(currentIVideoPosition)
                timer = null
            }

            override fun onTick(millisUntilFinished: Long) {
                notifyTimeUpdated(currentIVideoPosition)
            }
        }
        timer?.start()
    }

    /**
     * Electra gives seconds as a Double, and the result is truncated to milliseconds, e.g. 83.4 s
     * becomes 83400.
     */
    override fun getIVideoDuration() = player?.duration?.toMillis() ?: 0

    override fun pause() {
        player?.pause(true) // hard pause
        removeTimer()
    }

    override fun play(context: Context, uri: Uri) {
        val state = player?.GetState()
        // A new player is built only when none exists or the current one is in Error or Stopped.
        // Calls while it is playing or paused do nothing, even with a different uri.
        if (player == null || state == ElectraPlayer.PlayerState.Error || state == ElectraPlayer.PlayerState.Stopped) {
            try {
                val adapter = ElectraPlayer(playerView).also { playerView.setPlayer(it) }
                player = adapter
                awaitingPrepared = true
                currentUri = uri
                adapter.ForceNewVideoDecoderWhenForegrounding()
                adapter.open(uri.toString())
                adapter.play()
                // Resumes from the saved position, converted to seconds, e.g. 12500 ms becomes
                // 12.5.
                adapter.setInitialSeekTime(currentPosition.toSeconds())
                adapter.SetDelegate(this)
            } catch (e: Exception) {
                // Failures while creating or opening the player reach the listener with zero codes
                // instead of being thrown.
                listener?.onError(this, e, 0, 0)
            }
        }
    }

    override fun playAsync(context: Context, uri: Uri) {
        play(context, uri)
    }

    override fun removeTimer() {
        timer?.cancel()

        timer = null
    }

    override fun reset() {
        player?.seek(0.0)
        player?.pause(true)
    }

    /**
     * num is in milliseconds and is stored first so the immediate update reports the target. The
     * timer stays off until SeekCompleted restarts it.
     */
    override fun seekTo(num: Int) {
        currentPosition = num
        player?.seek(num.toSeconds())
        removeTimer()
        notifyTimeUpdated(currentPosition)
    }

    override fun setDisplay(surfaceHolder: SurfaceHolder?) {
        // Not used
    }

    override fun setListener(listener: IVideoPlayerController.Listener) {
        this.listener = listener
    }

    override fun start() {
        player?.play()
    }

    override fun getCurrentIVideoPosition(): Int {
        syncPosition()
        return currentPosition
    }

    override fun isIVideoPlaying(): Boolean {
        return player?.GetState() == ElectraPlayer.PlayerState.Playing
    }

    override fun getVideoIVideoHeight(): Int {
        return player?.getCurrentVideoStreamMetadata()?.Height ?: 0
    }

    override fun getVideoIVideoWidth(): Int {
        return player?.getCurrentVideoStreamMetadata()?.Width ?: 0
    }

    override fun destroy() {
        // Posted to the main looper so teardown runs on the same thread, and in the same queue, as
        // the posted media events.
        handler.post {
            removeTimer()
            releasePlayer()
        }
    }

    override fun electraPlayerReportMediaEvent(notification: String) {
        // Events are moved onto the main looper before they touch the listener or the timer.
        val handler = Handler(Looper.getMainLooper())

        handler.post {
            handlePlayerEvent(notification)
        }
    }

    /**
     * Both converters are member extensions, visible only inside this class.
     */
    fun Double.toMillis() = (this * 1000).toInt()

    fun Int.toSeconds() = this / 1000.0

    companion object
}
