/*
 * Drives a Media3 ExoPlayer behind the IVideoPlayerController interface, rendering into a
 * PlayerView and reporting progress to an IVideoPlayerController.Listener. play() builds a fresh
 * player for a URI and restores the index, position and play-when-ready flag that destroy() saved,
 * so a destroy/play pair resumes where it stopped. The player listener turns the ready state into
 * onPrepared plus a progress timer, turns the ended state into onMediaComplete, and sends playback
 * errors to the PlayerLogSink. Periodic time updates come from a CountDownTimer rather than the
 * player: pause, seek and destroy cancel it, and start, seek and readiness recreate it.
 */
package app.video2

import android.content.Context
import android.net.Uri
import android.os.CountDownTimer
import android.view.SurfaceHolder
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.ui.PlayerView
import app.video.CurrentVideoState
import app.video.PlayerLogSink
import errorreporting.PlaybackErrorListener
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController
import androidx.media3.exoplayer.ExoPlayer

/**
 * The playerView argument must be a PlayerView at runtime because init casts it, and the log sink
 * receives a lambda that produces the current URI and position.
 */
class ExoVideoPlayer(
    playerView: IVideoPlayer,
    playerLifecycleManager: PlayerLogSink
) : IVideoPlayerController {

    private var player: ExoPlayer? = null

    /**
     * The index, position and play-when-ready flag survive destroy() and are applied by the next
     * play(); savedPosition is also updated by timer ticks and cleared by reset().
     */
    private var mediaItemIndex = 0
    private var savedPosition = 0L
    private var playWhenReady = true
    private var timer: CountDownTimer? = null
    private var uri: Uri? = null
    private var listener: IVideoPlayerController.Listener? = null
    private var playerView: PlayerView
    // playback states: 1 idle, 2 buffering, 3 ready, 4 ended
    private var playbackState: Int = Player.STATE_IDLE

    init {
        // Throws ClassCastException if the given IVideoPlayer is not a PlayerView.
        this.playerView = playerView as PlayerView
        playerLifecycleManager.setDelegate(PlaybackErrorListener.PlayerType.EXO3) {
            // The lambda reads uri and the position each time it runs, not once at construction.
            CurrentVideoState(contentUri = uri, playbackPosition = currentIVideoPosition)
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // Mirrors the latest state so that reset() can tell whether playback has ended.
            this@ExoVideoPlayer.playbackState = playbackState
            val state = when (playbackState) {
                Player.STATE_IDLE -> "ExoPlayer.STATE_IDLE      -"
                Player.STATE_BUFFERING -> "ExoPlayer.STATE_BUFFERING -"
                Player.STATE_READY -> {
                    // Each transition into READY calls onPrepared again, and createTimer() does
                    // nothing while a timer exists, so repeated readiness does not stack timers.
                    listener?.onPrepared(this@ExoVideoPlayer)
                    createTimer()
                    "ExoPlayer.STATE_READY     -"
                }

                Player.STATE_ENDED -> {
                    listener?.onMediaComplete(
                        this@ExoVideoPlayer,
                        currentIVideoPosition,
                        iVideoDuration
                    )
                    "ExoPlayer.STATE_ENDED     -"
                }

                else -> "UNKNOWN_STATE             -"
            }
            "changed state to $state"
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            // Falls back to the error code name when the exception carries no message.
            val message = error.message ?: error.errorCodeName
            playerLifecycleManager.log(PlaybackErrorListener.PlayerType.EXO3, message)
        }
    }

    override fun createTimer() {
        if (timer == null) {
            // get difference time
            val differenceTime = iVideoDuration.toLong() - currentIVideoPosition
            val updateRate = 500L

            timer = object : CountDownTimer(differenceTime, updateRate) {
                override fun onTick(millisUntilFinished: Long) {
                    // The position is rebuilt from the countdown, so 19500 ms left of a 30000 ms
                    // video gives savedPosition 10500, while the listener receives the player's
                    // own position.
                    savedPosition = iVideoDuration - millisUntilFinished;
                    listener?.onTimeUpdated(this@ExoVideoPlayer, currentIVideoPosition, iVideoDuration)
                }

                override fun onFinish() {
                    listener?.onTimeUpdated(this@ExoVideoPlayer, iVideoDuration, iVideoDuration)
                    // Clearing the field lets the next createTimer() build a new countdown.
                    timer = null
                }
            }
            timer?.start()
        }
    }

    override fun setDisplay(holder: SurfaceHolder?) {}

    override fun setListener(listener: IVideoPlayerController.Listener) {
        this.listener = listener
    }

    override fun destroy() {
        // Reads the live values before release so that the next play() can restore them, and
        // removes the listener before release so the released player sends no more callbacks.
        val exoplayer = player
        if (exoplayer != null) {
            savedPosition = exoplayer.currentPosition
            mediaItemIndex = exoplayer.currentMediaItemIndex
            playWhenReady = exoplayer.playWhenReady
            exoplayer.removeListener(playerListener)
            exoplayer.release()
        }
        removeTimer()
        // With player null, the getters fall back to savedPosition for the position and to zero
        // for the duration and size.
        player = null
    }

    override fun pause() {
        player?.pause()
        removeTimer()
    }

    override fun play(context: Context, uri: Uri) {
        try {
            // Live streams target an offset of 5000 ms behind the live edge.
            val mediaSourceFactory = DefaultMediaSourceFactory(context).setLiveTargetOffsetMs(5000L)

            // play new ad
            player?.removeListener(playerListener)
            // Any earlier player is detached and released before the new one replaces it, so each
            // call starts from a fresh instance.
            player?.release()
            player = null
            val exoplayer = ExoPlayer.Builder(context)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            playerView.setPlayer(exoplayer)
            player = exoplayer

            val mediaItem = MediaItem.Builder()
                .setUri(uri)
                .setLiveConfiguration(
                    MediaItem.LiveConfiguration.Builder()
                        .build()
                )
                .build()

            player?.apply {
                setMediaItem(mediaItem)
                setPlayWhenReady(playWhenReady)
                // Applies the state saved by destroy(), or index 0, position 0 and play-when-ready
                // on first use; the listener is added before prepare() so that the first state
                // changes reach it.
                seekTo(mediaItemIndex, savedPosition)
                addListener(playerListener)
                prepare()
            }
            // Stored only after setup succeeds, so a failing call leaves the previous URI in
            // place.
            this.uri = uri
        } catch (e: Exception) {
            // Setup failures are reported with code and extra both set to 0.
            listener?.onError(this, e, 0, 0)
        }
    }

    override fun playAsync(
        context: Context,
        uri: Uri
    ) {
        // Runs synchronously on the caller's thread.
        play(context, uri)
    }

    override fun removeTimer() {
        timer?.cancel()
        timer = null
    }

    override fun reset() {
        player?.seekTo(0)
        savedPosition = 0L
        // An ended player stays stopped after a seek, so play-when-ready is forced on to restart
        // it; in any other state the current flag is kept.
        if (playbackState == Player.STATE_ENDED) {
            // resume - restart
            player?.playWhenReady = true
        }
    }

    override fun seekTo(time: Int) {
        player?.seekTo(time.toLong())
        // The timer is rebuilt because createTimer() does nothing while one exists, and the
        // countdown must match the new remaining time.
        removeTimer()
        createTimer()
    }

    override fun start() {
        player?.play()
        createTimer()
    }

    override fun getCurrentIVideoPosition(): Int {
        // Without a player, this reports the position last stored by destroy(), a timer tick or
        // reset().
        return if (player != null) (player?.currentPosition ?: 0).toInt() else savedPosition.toInt()
    }

    override fun getIVideoDuration(): Int {
        return if (player != null) (player?.duration ?: 0).toInt() else 0
    }

    override fun getVideoIVideoHeight(): Int {
        return player?.videoSize?.height ?: 0
    }

    override fun getVideoIVideoWidth(): Int {
        return player?.videoSize?.width ?: 0
    }

    override fun isIVideoPlaying(): Boolean {
        return player?.isPlaying ?: false
    }

    companion object
}
