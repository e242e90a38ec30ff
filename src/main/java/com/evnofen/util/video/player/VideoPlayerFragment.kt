/*
 * Plays one feed item's video, wiring an injected VideoView.Interactor to a lazily built controls
 * view while acting as player listener, controls interactor and device orientation callback.
 * onCreate reads the ids that newInstance stores. The playback position is saved with the instance
 * state and later restored by a 100 ms timer that seeks once playback has begun. onResume starts
 * playback and keeps the screen awake, onStop reports view percentage and pauses, and onDestroy
 * reports progress and releases the player. Requested orientation moves between portrait lock,
 * landscape when maximised, and sensor otherwise.
 */
package com.evnofen.util.video.player

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.feed.item.FeedItemActions
import app.display.ScreenAwakeControl
import app.events4.FeedItemEvents
import app.features.IxdaVel
import app.dialog2.DialogViews
import app.dialog2.showOkCancelDialog as createReportDialog
import launcher.DialogLauncher
import app.navigation3.AppNavigator
import app.popup.PopupOptions
import app.state.ItemViewState
import app.state2.MainState
import app.user.Player
import app.image.ImageViewLoader
import com.mivolor.pj.mobile.common.shared.redux.Store
import com.evnofen.util.video.player.interfaces.HasVideoPlayerFragment
import com.evnofen.util.video.player.views.LiveStreamingVideoOverlayView
import com.evnofen.util.video.player.views.VideoPlayerControlsView
import com.evnofen.util.video.player.views.electro.VideoView
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import orientation.DeviceOrientationListener
import player.binding.ShimmerVideoBinding
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import ui.popup.OptionsPopupFactory

class VideoPlayerFragment : HiltVideoPlayerFragment(), IVideoPlayer.Listener, VideoPlayerControlsView.Interactor, DeviceOrientationListener.OrientationCallback {

    /**
     * Picture-in-picture is only queried on API 24 and up; below that, or with no activity, this
     * reads false.
     */
    private val isInPipMode: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity?.isInPictureInPictureMode == true

    /**
     * Built on first access with requireContext, so that first read must happen while the fragment
     * is attached; onCreate triggers it through bindControls.
     */
    val controlsView: VideoPlayerControlsView by lazy {
        VideoPlayerControlsView(requireContext()).also { controlsView ->
            controlsView.setUpListeners()
            controlsView.interactor = this
        }
    }

    private object DismissDialogAction : () -> Unit {
        @Override
        override fun invoke() {
            val listener = DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) }
        }

        private fun dismissDialog(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }
    }

    /**
     * Posted to the UI thread on each timer tick. It seeks only once the controls show a nonzero
     * time and are playing, then cancels its timer task and clears savedCurrentTime so the restore
     * happens once.
     */
    private class SeekWhenPlayingTask(private val fragment: VideoPlayerFragment, private val task: TimerTask, private val time: Int) : Runnable {

        @Override
        override fun run() {
            if (fragment.controlsView.state.time != 0 && fragment.controlsView.isPlaying()) {
                task.cancel()
                fragment.videoViewInteractor.seekTo(time)
                fragment.savedCurrentTime = null
            }
        }

    }

    interface Callback {
        fun onInfoRequested()
    }

    private var callback: Callback? = null

    lateinit var feedItemId: String

    lateinit var channelId: String

    private var isTablet = false
    /**
     * If set, we want to force this player to maximise once the video has started
     */
    private var maximiseOnStart = false

    private var liveOverlayView: LiveStreamingVideoOverlayView? = null
    /**
     * Non-null from recreation until the first successful seek.
     */
    private var savedCurrentTime: Int? = null

    lateinit var binding: ShimmerVideoBinding

    private var onViewCreatedAction: (() -> Unit)? = null

    @Inject
    lateinit var store: Store<MainState>

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var screenFlags: ScreenAwakeControl

    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var videoViewInteractor: VideoView.Interactor

    @Inject
    lateinit var reportViewModel: FeedItemActions

    @Inject
    lateinit var userViewModel: Player

    @Inject
    lateinit var trackingHelper: IxdaVel

    @Inject
    lateinit var orientationListener: DeviceOrientationListener

    val videoView: VideoView
        get() = binding.videoView

    private var playbackEnded = false

    @Inject
    lateinit var playViewModel: FeedItemEvents

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoViewInteractor.setPlayerListener(this)
        // Keys match those written by newInstance; missing strings default to empty and the tablet
        // flag to false.
        arguments?.let { bundle ->
            feedItemId = bundle.getString("feed-item-id", "")
            channelId = bundle.getString("channel-id", "")
            isTablet = bundle.getBoolean("is-tablet-jwm-event-detail-id", false)
        }
        // With a saved bundle this is never null, because getInt yields 0 for an absent key.
        savedCurrentTime = savedInstanceState?.getInt("VIDEO_CURRENT_TIME")

        videoViewInteractor.bindControls(controlsView)

        // Depends on isTablet, so it must run after the arguments are read.
        updateOrientationListener()
    }

    @Override
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // On phones outside picture-in-picture, turning to landscape maximises the controls.
        if (!isInPipMode && !isTablet && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            controlsView.setMaximised()
        }
    }

    @Override
    override fun onSaveInstanceState(outState: Bundle) {
        // Falls back to 0 when the player reports no progress.
        outState.putInt("VIDEO_CURRENT_TIME", videoViewInteractor.getProgress()?.current ?: 0)
        super.onSaveInstanceState(outState)
    }

    @Override
    override fun onDestroy() {
        // Progress is reported before the interactor is destroyed because it is read from that
        // interactor.
        if (::playViewModel.isInitialized) {
            reportDestroyProgress()
        }
        orientationListener.disable()
        // Cleared so the injected listener stops calling back into this destroyed fragment.
        orientationListener.orientationCallback = null
        videoViewInteractor.destroy()
        savedCurrentTime = null
        userViewModel.stop()
        super.onDestroy()
    }

    private fun reportDestroyProgress() {
        playViewModel.trackVideoProgress(
            feedItemId,
            channelId,
            videoViewInteractor.getProgress()?.current ?: 0,
            videoViewInteractor.getProgress()?.duration ?: 0
        )
    }

    private fun reportStopProgress() {
        playViewModel.trackViewPercentage(
            videoViewInteractor.getProgress()?.current ?: 0,
            videoViewInteractor.getProgress()?.duration ?: 0
        )
    }

    private fun updateOrientationListener() {
        orientationListener.apply {
            // Tablets get no orientation callbacks; phones register this fragment and enable the
            // listener only if orientation can be detected.
            if (isTablet) {
                disable()
            } else {
                orientationCallback = this@VideoPlayerFragment
                if (canDetectOrientation()) {
                    enable()
                }
            }
        }
    }

    //region onCreateView
    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ShimmerVideoBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }
    //endregion

    //region onViewCreated
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoView.interactor = videoViewInteractor

        // Runs host work that needs the binding, set through setOnViewCreatedAction.
        onViewCreatedAction?.let {
            it.invoke()
        }
    }
    //endregion

    //region onResume
    @Override
    override fun onResume() {
        super.onResume()
        // Each resume on a phone relocks portrait, so a landscape state from maximising is not
        // kept across stop and resume.
        lockPortraitOrientation()
        videoViewInteractor.start()
        screenFlags.keepAwake()
    }
    //endregion

    //region onStop
    @Override
    override fun onStop() {
        if (::playViewModel.isInitialized) {
            reportStopProgress()
        }
        // Completed playback is left as is; anything else is paused while the fragment is not
        // visible.
        if (!videoViewInteractor.isCompleted()) {
            videoViewInteractor.pause()
        }
        // Skipped when the activity is finishing or null, since null does not equal false.
        if (activity?.isFinishing == false) {
            screenFlags.allowSleep()
        }
        super.onStop()
    }
    //endregion

    @SuppressLint("SourceLockedOrientationActivity")
    fun lockPortraitOrientation() {
        if (!isTablet) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    @Override
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        // Entering picture-in-picture is tracked and locks the controls; leaving unlocks them.
        if (isInPictureInPictureMode) {
            playViewModel.trackFeedItemRead(feedItemId)
        }
        controlsView.setControlsLocked(isInPictureInPictureMode)
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
    }

    override fun onMuteChanged(isMuted: Boolean) {
        // Do nothing
    }

    //region Video Player Interactor
    fun bindViewState(viewState: ItemViewState) {
        binding.videoView.setVisibility(viewState.duration)
        // The shimmer shows only while the video view is INVISIBLE and is removed from layout
        // otherwise.
        binding.shimmerLayout.setVisibility(if (binding.videoView.visibility == View.INVISIBLE) View.VISIBLE else View.GONE)
        binding.imageView.setVisibility(viewState.position)

        // Playable states render and then restore any saved position; other states load the
        // content's end image instead.
        if (viewState.isPlayable) {
            binding.videoView.render(viewState)
            scheduleSeekToSavedTime()
        } else {
            ImageViewLoader.loadImage(binding.imageView, viewState.content?.endUri)
        }

        // The overlay is added at most once, since later muted states find it non-null; it is
        // skipped while detached.
        if (viewState.isMuted && liveOverlayView == null) {
            context?.let { context ->
                liveOverlayView = LiveStreamingVideoOverlayView(context)
                binding.videoView.addPlayerView(liveOverlayView!!)
            }
        }
    }

    override fun onPlaySelected() {
        // Do nothing
    }

    override fun onMaximiseSelected() {
        playViewModel.trackFeedItemClick(feedItemId)
        (activity as? HasVideoPlayerFragment)?.showVideoPlayerControls()
        // Maximising forces landscape, while minimising and a reported portrait hand orientation
        // back to the sensor.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun onMinimiseSelected() {
        (activity as? HasVideoPlayerFragment)?.hideVideoPlayerControls()
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onInfoRequested() {
        callback?.onInfoRequested()
    }

    override fun onPortraitOrientation() {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
    }

    override fun onReplaySelected() {
        playViewModel.trackFeedItemHide(feedItemId)
    }

    override fun onPauseSelected() {
        playbackEnded = false
    }

    private fun scheduleSeekToSavedTime() {
        savedCurrentTime?.let { currentTime ->
            lifecycleScope.launch(Dispatchers.Default) {
                schedulePlayerSeek(currentTime)
            }
        }
    }

    private fun schedulePlayerSeek(time: Int) {
        val timer = Timer("default", false)
        val task = object : TimerTask() {
            @Override
            override fun run() {
                // TimerTask runs on the Timer thread, so player access hops to the UI thread.
                // Once activity is null the timer and its thread are cancelled.
                activity?.runOnUiThread(SeekWhenPlayingTask(this@VideoPlayerFragment, this, time)) ?: timer.cancel()
            }
        }
        // Ticks start at once and repeat every 100 ms, so a saved 42000 is checked about ten times
        // a second until playback reports time, then seeked to once.
        timer.scheduleAtFixedRate(task, 0L, 100L)
    }

    override fun onUserSelected(userId: String) {
        navigator.openProfile(requireContext(), userId)
    }

    fun isPlaybackEnded() = playbackEnded

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setOnViewCreatedAction(action: (() -> Unit)?) {
        onViewCreatedAction = action
    }

    override fun onItemStarted(state: ItemViewState, index: Int) {
        // State changes arriving while the fragment is not resumed are dropped.
        if (isResumed) {
            videoViewInteractor.onStateChanged(state, index)
        }
    }

    override fun onShowCta(state: ItemViewState, fromView: View) {
        // The single popup option opens the report dialog.
        val options = PopupOptions {
            DialogLauncher.show(createDialog())
        }
        OptionsPopupFactory.createWithOption(requireContext(), options).show(fromView)
    }

    override fun onPrepared(player: IVideoPlayer, time: Int, duration: Int) {
    }

    override fun onTimeUpdated(player: IVideoPlayer, time: Int, duration: Int) {
        // A one-shot flag: it is cleared on the first update with a time above 0, so maximising
        // happens at most once.
        if (maximiseOnStart && time > 0) {
            maximiseOnStart = false
            controlsView.setMaximised()
        }
    }

    override fun onComplete(player: IVideoPlayer, time: Int, duration: Int) {
    }

    override fun onCompleted(time: Int) {
        // Stays true until onPauseSelected resets it; tracking uses the duration, or 0 without
        // progress.
        playbackEnded = true
        playViewModel.trackVideoPlayback(
            feedItemId,
            channelId,
            videoViewInteractor.getProgress()?.duration ?: 0
        )
    }

    override fun onError(player: IVideoPlayer, error: Throwable, time: Int, duration: Int) {
    }

    private fun createDialog(): Dialog {
        return DialogViews.createReportDialog(
            requireActivity(),
            {
                // Confirming reports the item together with the current position, or 0 without
                // progress.
                reportViewModel.reportFeedItem(
                    feedItemId,
                    videoViewInteractor.getProgress()?.current ?: 0
                )
            },
            DismissDialogAction
        )
    }
    //endregion

    companion object {
        /**
         * These keys must match the ones read in onCreate.
         */
        fun newInstance(feedItemId: String, channelId: String, isTabletJwmEventDetail: Boolean) =
            VideoPlayerFragment().apply {
                arguments = Bundle().apply {
                    putString("feed-item-id", feedItemId)
                    putString("channel-id", channelId)
                    putBoolean("is-tablet-jwm-event-detail-id", isTabletJwmEventDetail)
                }
            }
    }
}
