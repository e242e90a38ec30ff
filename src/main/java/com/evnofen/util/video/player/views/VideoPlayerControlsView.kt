/*
 * Drives a video player's on-screen controls by turning button taps and seek-bar drags into
 * updates of an immutable VideoPlayerControlsViewState. Every assignment to state re-renders the
 * bound views. Each action is passed on to up to three observers: the player Listener set through
 * setListener, a second externalListener, and the app-side Interactor; the order of these calls
 * varies by action. A main-looper handler and a CountDownTimer split the timing work. The handler
 * posts delayed fall-backs to the paused state after seeks or error retries, and the timer hides
 * the controls a short time after each show. Buttons only react after setUpListeners has wired
 * their click handlers.
 */
package com.evnofen.util.video.player.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton

import androidx.core.view.isVisible

import connectivity.ConnectivityUtils

import dagger.hilt.android.AndroidEntryPoint

import databinding.VideoPlayerControlsBinding

import app.features.IxdaVel

import app.image.loadImage

import app.mvi.TimeFormatter
import app.mvi.ViewStateRenderer

import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView.Listener

import app.video.RunOnceGuard

import app.state.ItemViewState
import app.state.VideoPlayerControlsViewState
import app.state.VideoPlayerControlsViewState.PlayerStatus

import views.dpToPx

import javax.inject.Inject

import kotlin.math.max
import kotlin.math.min

/**
 * This class controls the video player UI
 */
@AndroidEntryPoint
class VideoPlayerControlsView(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_VideoPlayerControlsView(context, attrs), IVideoPlayerControllerView,
    RubberSeekBar.OnRubberSeekBarChangeListener, ViewStateRenderer<VideoPlayerControlsViewState> {

    /**
     * Callbacks for app-level events; onItemStarted receives state.lastUsableSeekBarTime, while
     * onCompleted is passed state.duration in that parameter slot.
     */
    interface Interactor {
        fun onCompleted(lastUsableSeekBarTime: Int)
        fun onInfoRequested()
        fun onMaximiseSelected()
        fun onMinimiseSelected()
        fun onPauseSelected()
        fun onPlaySelected()
        fun onReplaySelected()
        fun onMuteChanged(mute: Boolean)
        fun onShowCta(item: ItemViewState, view: View)
        fun onUserSelected(userId: String)
        fun onItemStarted(item: ItemViewState, lastUsableSeekBarTime: Int)
    }

    /**
     * Inflating with attachToParent true adds the layout as children of this view while the
     * instance is built, and because this initializer runs before init, the first render in init
     * already has views to bind.
     */
    private val binding =
        VideoPlayerControlsBinding.inflate(LayoutInflater.from(context), this, true)

    var interactor: Interactor? = null
    @Inject lateinit var connectivityUtils: ConnectivityUtils
    @Inject lateinit var ixdaVel: IxdaVel

    /**
     * These lookups are lazy, so the nested user views are first resolved on the first render
     * through updateUser.
     */
    private val userIcon by lazy { binding.userInfo.userIcon }
    private val userName by lazy { binding.userInfo.userName }
    private val userBadge by lazy { binding.userInfo.userBadge }

    /**
     * Both listener slots receive the same player callbacks; either may be null, so every call
     * goes through ?. and a missing listener is simply skipped.
     */
    private var listener: Listener? = null
    private var externalListener: Listener? = null
    /**
     * While true, show() returns early, so neither a state change nor a completed or paused player
     * brings the controls back until setControlsLocked(false).
     */
    private var controlsLocked = false

    /**
     * This is called when any of the user controls on the controller are selected so
     * out inner UI is redrawn
     */
    var state: VideoPlayerControlsViewState = VideoPlayerControlsViewState()
        set(value) {
            // Assigning field before render means anything that reads state during rendering, such
            // as isMaximised(), sees the new value; every assignment renders fully, so several
            // changes are best made in one copy().
            field = value
            render(value)
        }

    /**
     * Wraps the user-info binding in bindUserInfo; how often that block runs is decided inside
     * RunOnceGuard.
     */
    private val postQueue = RunOnceGuard()

    /**
     * Runnables posted here change state and views, so they must run on the main thread;
     * removeCallbacksAndMessages(null) in pause and scheduleHide drops every pending runnable on
     * this handler, including the one from showBuffering.
     */
    private val playbackControlsHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Counts down SHOW_TIME (2500 ms) with one-second ticks that do nothing; only onFinish
     * matters, and it hides the controls only when the current state allows auto-hide.
     */
    private val hideTimer = object : CountDownTimer(SHOW_TIME, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            if (state.groupVisibility.canAutoHide) hide()
        }
    }

    init {
        // The flag is only set on API 24 (N) and above when ixdaVel enables it; going through the
        // state setter also triggers the first render.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && ixdaVel.isPictureInPictureEnabled) {
            state = state.copy(isPictureInPictureEnabled = true)
        }
    }

    /**
     * Update visible UI elements on the controls
     *
     * @param controlsViewState
     */
    override fun render(controlsViewState: VideoPlayerControlsViewState) {
        // updateControls sizes the replay button from isMaximised(), which reads the stored state
        // rather than the parameter; the two agree because the state setter stores the value
        // before calling render.
        binding.controlsOverlay.visibility = controlsViewState.groupVisibility.controlsOverlayVisibility
        updateError(controlsViewState)
        updateUser(controlsViewState)
        updateControls(controlsViewState)
        updateProgress(controlsViewState)
        updateMute(controlsViewState)
        binding.maximiseButton.isClickable = controlsViewState.groupVisibility.isMaximiseClickable
        binding.brandingName.apply {
            text = controlsViewState.branding.name
            visibility = controlsViewState.groupVisibility.brandingNameVisibility
        }
        binding.brandingLogo.apply {
            visibility = controlsViewState.groupVisibility.endScreenVisibility
            // The logo is only requested while the view holds no bitmap, so once a bitmap is
            // shown, later renders do not reload it even if logoUrl changes.
            if (drawable !is BitmapDrawable) {
                loadImage(controlsViewState.branding.logoUrl)
            }
        }
        binding.infoButton.visibility = controlsViewState.groupVisibility.infoVisibility
    }

    /**
     * Play or pause the video playback depending on it's current state. If the video is playing
     * pause it and if the video is paused start it playing.
     */
    fun togglePlayPause() = if (isPlaying()) {
        // Both branches evaluate to Unit; the play branch lets setPlaying update state and notify
        // the interactor before the two listeners hear onClickPlay.
        pause()
    } else {
        setPlaying()
        listener?.onClickPlay()
        externalListener?.onClickPlay()
    }

    /**
     * Lock the controls hidden, or unlock them and show them again
     */
    fun setControlsLocked(locked: Boolean) {
        controlsLocked = locked
        // Unlocking goes through show(), which restarts the auto-hide countdown; locking hides at
        // once.
        if (!controlsLocked) show() else hide()
    }

    private fun replay() {
        // Replay changes no state here; status only moves on through later player callbacks such
        // as setPlaying or setTime.
        interactor?.onReplaySelected()
        listener?.onClickReplay()
        externalListener?.onClickReplay()
    }

    private fun toggleMaximise() {
        if (isMaximised()) {
            setMinimised()
        } else {
            setMaximised()
        }
    }

    /**
     * Toggle mute state for the player
     */
    private fun toggleMute() {
        // The new value is the inverse of the button's selected flag, which updateMute copies from
        // groupVisibility.isMuted, and that inverted value is what onMuteChanged receives.
        val toggledMute = !binding.muteButton.isSelected
        state = state.copy(isCommentsVisible = toggledMute)
        interactor?.onMuteChanged(toggledMute)
    }

    /**
     * Show the buffering state, then fall back to the paused state after a delay
     */
    private fun showBuffering() {
        // Clearing error lets the error overlay's visibility follow the new state; after 5000 ms
        // showPausedState runs unless a pause or scheduleHide has removed the pending runnable
        // first.
        state = state.copy(error = null, status = PlayerStatus.BUFFERING)
        playbackControlsHandler.postDelayed({
            showPausedState()
        }, 5000)
    }

    /**
     * Skip the video forward by 10000 milliseconds - 10 seconds.
     * This never skips past the end of the video.
     */
    private fun seekForward() {
        binding.forwardButton.playAnimation()
        // For example, with time 55000 and duration 60000, min(65000, 60000) gives 60000.
        val seekTime = min(state.time + 10000, state.duration)
        seekTo(seekTime)
    }

    /**
     * Keep the video paused if the video hasn't already started playing and
     * tell the interactor which item is ready.
     */
    private fun showPausedState() {
        // This guard keeps the method from forcing PAUSED over a player that started in the
        // meantime.
        if (state.status != PlayerStatus.PLAYING) {
            state = state.copy(error = null, status = PlayerStatus.PAUSED)
            interactor?.run {
                // Because run is inline, this return leaves showPausedState itself, so with no
                // item the status is still PAUSED but onItemStarted is skipped.
                val item = state.item ?: return
                onItemStarted(item, state.lastUsableSeekBarTime)
            }
        }
    }

    /**
     * Skip the video back by 10000 milliseconds - 10 seconds.
     * This never goes before the start of the video.
     */
    private fun seekBackward() {
        binding.rewindButton.playAnimation()
        // For example, with time 4000, max(0, -6000) gives 0.
        val seekTime = max(0, state.time - 10000)
        seekTo(seekTime)
    }

    /**
     * This is called when the user touches the video seek bar.
     */
    private fun beginSeek() {
        // setPaused shows the controls and sets PAUSED without sending onClickPause; the listeners
        // hear onStartProgressBarSeek instead.
        setPaused()
        listener?.onStartProgressBarSeek()
        externalListener?.onStartProgressBarSeek()
    }

    /**
     * Seek the video to a time value
     *
     * @param seekTime
     */
    private fun seekTo(seekTime: Int) {
        // Only lastUsableSeekBarTime is set before the listeners are told; state.time changes
        // later, when the player reports back through setTime; scheduleHide then arms the 5 s
        // fall-back.
        state = state.copy(lastUsableSeekBarTime = seekTime)
        listener?.onEndProgressBarSeek(seekTime)
        externalListener?.onEndProgressBarSeek(seekTime)
        scheduleHide()
    }

    /**
     * This changes the player's status to be paused and call the listeners to applies this
     * logic in the outer UI
     */
    private fun pause() {
        setPaused()
        listener?.onClickPause()
        externalListener?.onClickPause()
        interactor?.onPauseSelected()

        // cancel any scheduled delayed operation
        playbackControlsHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Update the UI error screen based on [VideoPlayerControlsViewState.errorVisibility] &
     * [VideoPlayerControlsViewState.error]
     *
     * @param controlsViewState
     */
    private fun updateError(controlsViewState: VideoPlayerControlsViewState) {
        val errorOverlayContainer = binding.errorOverlay
        // The overlay and the message have separate visibilities; the text is only replaced when
        // the error has a non-null message, so an earlier message stays in the view otherwise.
        errorOverlayContainer.visibility = controlsViewState.errorVisibility.overlay
        binding.errorMessage.apply {
            controlsViewState.error?.message?.let { text = it }
            visibility = controlsViewState.errorVisibility.message
        }
    }

    /**
     * Update the mute button based on
     * [VideoPlayerControlsViewState.groupVisibility]
     *
     * @param controlsViewState
     */
    private fun updateMute(controlsViewState: VideoPlayerControlsViewState) {
        binding.muteButton.apply {
            visibility = controlsViewState.groupVisibility.muteVisibility
            // toggleMute reads this selected flag back to work out the next mute value.
            isSelected = controlsViewState.groupVisibility.isMuted
        }
    }

    /**
     * Update the controls based on [VideoPlayerControlsViewState.groupVisibility] on the controls
     *
     * @param controlsViewState
     */
    private fun updateControls(controlsViewState: VideoPlayerControlsViewState) {
        binding.playPauseButton.apply {
            // Play/pause, rewind and forward share the same visibility and clickability flags.
            isSelected = controlsViewState.groupVisibility.isPlaySelected
            visibility = controlsViewState.groupVisibility.playbackControlsVisibility
            isClickable = controlsViewState.groupVisibility.arePlaybackControlsClickable
        }
        binding.rewindButton.apply {
            visibility = controlsViewState.groupVisibility.playbackControlsVisibility
            isClickable = controlsViewState.groupVisibility.arePlaybackControlsClickable
        }
        binding.forwardButton.apply {
            visibility = controlsViewState.groupVisibility.playbackControlsVisibility
            isClickable = controlsViewState.groupVisibility.arePlaybackControlsClickable
        }
        binding.replayButton.apply {
            visibility = controlsViewState.groupVisibility.endScreenVisibility
            // Inside apply, visibility is the replay button's own value, set on the line above, so
            // the button is 120 dp only when it is visible and the player is maximised.
            resizeButton(this, visibility, isMaximised())
        }
    }

    /**
     * Update the seek bar UI based on [VideoPlayerControlsViewState.timeInfo]
     *
     * @param controlsViewState
     */
    private fun updateProgress(controlsViewState: VideoPlayerControlsViewState) {
        binding.elapsedTime.apply {
            text = controlsViewState.timeInfo.current
            visibility = controlsViewState.timeInfo.visibility
        }
        binding.totalTime.apply {
            text = controlsViewState.timeInfo.duration
            visibility = controlsViewState.timeInfo.visibility
        }

        binding.seekBar.apply {
            // Only positive durations change max, so a duration of 0 leaves the previous maximum
            // in place.
            if (controlsViewState.duration > 0) {
                max = controlsViewState.duration
            }
            visibility = controlsViewState.timeInfo.visibility
            isEnabled = controlsViewState.groupVisibility.isSeekBarEnabled
        }

        // When isSeekBarUpdatable is false, the seek bar position is left as it is instead of
        // following state.time.
        if (controlsViewState.groupVisibility.isSeekBarUpdatable) {
            binding.seekBar.setCurrentValue(controlsViewState.time)
        }
    }

    /**
     * Update the user elements on the controls
     *
     * @param controlsViewState
     */
    private fun updateUser(controlsViewState: VideoPlayerControlsViewState) {
        userName.visibility = controlsViewState.userInfo.visibility
        userBadge.visibility = controlsViewState.userInfo.visibility
        userIcon.visibility = controlsViewState.userInfo.visibility
        // An empty userId skips binding, leaving whatever name, badge and icon were bound before.
        if (controlsViewState.userInfo.userId.isNotEmpty()) {
            bindUserInfo(controlsViewState)
        }
    }

    /**
     * Resize the full screen or close button based on whether the video is in full screen or not
     *
     * @param imageButton
     * @param visibility
     * @param isMaximised
     */
    private fun resizeButton(imageButton: ImageButton, visibility: Int, isMaximised: Boolean) {
        val layoutParams = imageButton.layoutParams

        // For example, a visible button in a maximised player gets dpToPx(120f) for both width and
        // height; any other case gets dpToPx(60f).
        val size = if (isMaximised && visibility == View.VISIBLE) {
            dpToPx(120f)
        } else {
            dpToPx(60f)
        }

        layoutParams.width = size
        layoutParams.height = size
        imageButton.layoutParams = layoutParams
    }

    private fun bindUserInfo(controlsViewState: VideoPlayerControlsViewState) {
        // The click handlers on the name and icon send the item's campaign id to onUserSelected,
        // not userInfo.userId, and are only set when that id is non-null.
        postQueue.run {
            userName.run {
                text = controlsViewState.userInfo.name
                controlsViewState.item?.campaign?.id?.let { postingUserId ->
                    setOnClickListener {
                        interactor?.onUserSelected(postingUserId)
                    }
                }
            }
            // With a null badge, the previously set image remains.
            controlsViewState.userInfo.badge?.let {
                userBadge.setImageResource(it)
            }
            userIcon.run {
                loadImage(
                    controlsViewState.userInfo.imageUri,
                    placeholder = controlsViewState.userInfo.imageDefault
                )
                controlsViewState.item?.campaign?.id?.let { postingUserId ->
                    setOnClickListener {
                        interactor?.onUserSelected(postingUserId)
                    }
                }
            }
        }
    }

    /**
     * Ask the interactor to display the CallToAction
     */
    private fun showCallToAction() {
        // Nothing happens without an item; the interactor gets videoOverlay as the view to use for
        // the call to action.
        state.item?.let {
            interactor?.onShowCta(it, binding.videoOverlay)
        }
    }

    /**
     * Tell the interactor that more info was requested
     */
    private fun requestClose() {
        interactor?.onInfoRequested()
    }

    private fun scheduleHide() {
        // Removing all pending callbacks first leaves at most one fall-back pending; after 5 s, a
        // connected device goes through showPausedState, which may notify onItemStarted, while an
        // offline one only gets setPaused.
        playbackControlsHandler.removeCallbacksAndMessages(null)
        playbackControlsHandler.postDelayed({
            if (connectivityUtils.isConnected()) {
                showPausedState()
            } else {
                setPaused()
            }
        }, 5000)
    }

    override fun onSeekStarted(seekBar: RubberSeekBar) {
        // Clearing canSetPlayBackControlsVisible for the length of the drag, then showing
        // seekTimeText, which onSeekProgress fills in.
        state = state.copy(canSetPlayBackControlsVisible = false)
        binding.seekTimeText.isVisible = true
        beginSeek()
    }

    override fun onSeekEnded(seekBar: RubberSeekBar) {
        state = state.copy(canSetPlayBackControlsVisible = true)
        binding.seekTimeText.isVisible = false
        // The bar's value at release becomes the seek target.
        seekTo(seekBar.currentValue)
    }

    override fun onSeekProgress(seekBar: RubberSeekBar, progress: Int, fromUser: Boolean) {
        // The label is updated on every progress change, whether or not the user caused it.
        binding.seekTimeText.text = TimeFormatter.formatDuration(progress)
    }

    override fun close() {
        // Minimising comes first, so the interactor's onMinimiseSelected and the listeners'
        // onClickMinimise fire before onClickClose.
        setMinimised()
        listener?.onClickClose()
        externalListener?.onClickClose()
    }

    override fun hide() {
        // Hiding does not cancel the timer or the handler, so their pending work still runs later.
        visibility = View.GONE
        isClickable = false
    }

    override fun setCompleted() {
        show()
        // The controls are shown before status becomes COMPLETED, and onCompleted is given the
        // full duration.
        state = state.copy(status = PlayerStatus.COMPLETED)
        interactor?.onCompleted(state.duration)
    }

    override fun setError(throwable: Throwable?) {
        show()
        // Copying time into lastUsableSeekBarTime records where playback stopped; a tap on the
        // error overlay then retries through showBuffering.
        state = state.copy(error = throwable, lastUsableSeekBarTime = state.time)
    }

    override fun setMaximised() {
        state = state.copy(isMaximised = true)
        interactor?.onMaximiseSelected()
        listener?.onClickMaximise()
        externalListener?.onClickMaximise()
    }

    override fun setMinimised() {
        state = state.copy(isMaximised = false)
        listener?.onClickMinimise()
        externalListener?.onClickMinimise()
        interactor?.onMinimiseSelected()
    }

    override fun setPaused() {
        show()
        state = state.copy(status = PlayerStatus.PAUSED)
    }

    override fun setPlaying() {
        // Status is set before show(), the reverse of setPaused; both show() calls restart the
        // auto-hide countdown.
        state = state.copy(status = PlayerStatus.PLAYING)
        show()
        interactor?.onPlaySelected()
    }

    override fun show() {
        if (controlsLocked) {
            return
        }
        visibility = View.VISIBLE
        isClickable = true
        // Cancelling before starting restarts the countdown, so the hide comes SHOW_TIME after the
        // most recent show().
        hideTimer.cancel()
        hideTimer.start()
    }

    override fun isMaximised() = state.isMaximised

    override fun isPlaying() = state.isPlaying

    fun setExternalListener(listener: Listener?) {
        externalListener = listener
    }

    fun setInitialState(item: ItemViewState) {
        // The item is needed by showPausedState, showCallToAction and bindUserInfo; without it
        // these skip their interactor calls.
        state = state.copy(item = item)
    }

    override fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun setTime(time: Int, duration: Int) {
        // Each progress report from the player triggers a full render, which moves the seek bar
        // when the state allows it.
        state = state.copy(time = time, duration = duration)
    }

    /**
     * This must be called once the view exists; until then no button or the seek bar has a
     * handler.
     */
    fun setUpListeners() = with(binding) {
        seekBar.setOnRubberSeekBarChangeListener(this@VideoPlayerControlsView)
        playPauseButton.setOnClickListener {
            togglePlayPause()
        }
        rewindButton.setOnClickListener {
            seekBackward()
        }
        forwardButton.setOnClickListener {
            seekForward()
        }
        muteButton.setOnClickListener {
            toggleMute()
        }
        ctaButton.setOnClickListener {
            showCallToAction()
        }
        replayButton.setOnClickListener {
            replay()
        }
        maximiseButton.setOnClickListener {
            toggleMaximise()
        }
        infoButton.setOnClickListener {
            requestClose()
        }
        errorOverlay.setOnClickListener {
            // A tap on the error overlay retries by entering the buffering state.
            showBuffering()
        }
    }

    /**
     * SHOW_TIME is the auto-hide delay in milliseconds used by hideTimer.
     */
    companion object {
        // static constants
        private const val SHOW_TIME = 2500L
    }

}
