/*
 * A FrameLayout that renders an ItemViewState into a video player sized from its width and an XML
 * aspect ratio. On the first render, the injected VideoPlayerProvider supplies a player and its
 * container; the container is added to fill this view. Every render then hands the player to the
 * interactor together with the hosting activity. isVideoPlayerContainerVisible, addPlayerView and
 * isGloballyVisible read the lateinit container, so they throw if called before the first render.
 */
package com.evnofen.util.video.player.views.electro

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import com.evnofen.util.video.player.R
import com.evnofen.util.video.player.views.VideoPlayerControlsView
import dagger.hilt.android.AndroidEntryPoint
import app.features.IxdaVel
import javax.inject.Inject
import app.mvi.ViewStateRenderer
import mvi.activity
import app.player.VideoPlayerProvider
import app.state.ItemViewState
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer

@AndroidEntryPoint
class VideoView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs),
    ViewStateRenderer<ItemViewState>
{

    @Inject lateinit var ixdaVel: IxdaVel

    @Inject lateinit var videoPlayerFactory: VideoPlayerProvider
    private lateinit var videoPlayerView: ViewGroup
    private lateinit var videoPlayer: IVideoPlayer

    private var aspectRatio: Float = 0f

    var interactor: Interactor? = null

    init {

        readAttributes(attrs)

        val backgroundColor = ResourcesCompat.getColor(resources, R.color.overlayColor, null)
        setBackgroundColor(backgroundColor)
    }

    private fun attachPlayerContainer(container: ViewGroup) {
        container.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        videoPlayerView = container
        addView(container)
    }

    private fun createVideoPlayer(viewState: ItemViewState) {

        // createView returns a pair: the second element is the container view added here, and the
        // first is the player kept in videoPlayer.
        videoPlayer =
            videoPlayerFactory
                .createView(context, viewState)
                .let {
                    attachPlayerContainer(container = it.second)
                    it.first
                }
    }

    fun readAttributes(attrs: AttributeSet?) {
        // The attribute value is matched as text. "16:9" gives about 1.778 and "1:1" gives 1.0,
        // while a missing or unknown value also gives 16:9, so the stored ratio is never 0.
        val typedAttr = context.obtainStyledAttributes(attrs, R.styleable.VideoView)

        val aspectRatio = typedAttr.getString(R.styleable.VideoView_aspectRatio)
        this.aspectRatio = when (aspectRatio) {
            "16:9" -> 16.0f / 9.0f
            "1:1" -> 1.0f
            else -> 16.0f / 9.0f
        }

        // The TypedArray is recycled only after the ratio has been read from it.
        typedAttr.recycle()
    }

    fun isVideoPlayerContainerVisible(): Boolean {
        return videoPlayerView.visibility == View.VISIBLE
    }

    override fun render(viewState: ItemViewState) {

        // The player is created only once; later renders reuse it with the new view state.
        if(!hasVideoPlayer()) {
            createVideoPlayer(viewState)
        }

        // If this view has no activity, render returns without attaching, but a player created
        // above stays in place. With no interactor, nothing is attached either.
        interactor?.attachPlayer(context = (this@VideoView).activity ?: return, viewState = viewState, player = videoPlayer)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        val aspectRatio = aspectRatio
        if (aspectRatio != 0f) {
            // Height is width divided by the ratio, truncated. For example, 1080 wide at 16:9
            // gives 1080 / 1.778 = 607.5, so 607.
            val parentHeight = (parentWidth / aspectRatio).toInt()
            setMeasuredDimension(parentWidth, parentHeight)
            // Measures again with the computed height as an exact spec so the children are laid
            // out to that height. FrameLayout records its own measured size during this pass.
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(parentHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    /**
     * Checks whether the lateinit player has been assigned yet, which happens only in
     * createVideoPlayer.
     */
    private fun hasVideoPlayer() = ::videoPlayer.isInitialized

    fun addPlayerView(view: View) {
        videoPlayerView.addView(view)
    }

    fun isGloballyVisible(rect: Rect): Boolean =
        videoPlayerView.getGlobalVisibleRect(rect)

    companion object

    /**
     * Contract for the object that drives playback for this view; of its methods, this class
     * itself calls only attachPlayer.
     */
    interface Interactor {

        interface PlaybackProgress {
            val current: Int
            val duration: Int
        }

        fun isCompleted(): Boolean
        fun getProgress(): PlaybackProgress?
        fun onStateChanged(viewState: ItemViewState, state: Int)
        fun attachPlayer(context: Context, viewState: ItemViewState, player: IVideoPlayer)
        fun bindControls(controls: VideoPlayerControlsView)
        fun setPlayerListener(listener: IVideoPlayer.Listener)

        fun start()
        fun seekTo(position: Int)
        fun pause()

        fun destroy()
    }

}
