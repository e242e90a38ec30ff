/*
 * Shows a video announcement made of a title, a body and a row of sticker views that is rebuilt
 * from each rendered state. render fills in the texts and clears the row. It then appends each
 * collected sticker with no filter color, followed by each sticker still to be collected with the
 * accent color. Every sticker goes through addSticker, which puts a spacer before it and sizes it
 * as a square taken from the player dimensions.
 */
package com.evnofen.util.video.player.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import androidx.core.content.ContextCompat
import app.alerts.model.Attachment
import app.mvi.ViewStateRenderer
import app.mvi.setVisible
import app.state.PeelableStickerViewState
import app.state.VideoAnnouncementViewState
import com.evnofen.util.video.player.VideoPlayerColorIds
import com.evnofen.util.video.player.VideoPlayerDimenIds
import player.binding.PlayerContentBinding

internal class VideoAnnouncementView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs),
    ViewStateRenderer<VideoAnnouncementViewState> {

    /**
     * The content layout is inflated straight into this view, so its panels become children of
     * this RelativeLayout.
     */
    private val binding = PlayerContentBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToParent = */ true
    )

    private val announcementHeight by lazy {
        resources.getDimensionPixelSize(VideoPlayerDimenIds.playerHeight)
    }

    /**
     * Each call adds two children to the row: a spacer playerMargin wide and playerHeight tall,
     * then the sticker. A null filterColor is passed through unchanged into the sticker's state.
     */
    private fun addSticker(sticker: Attachment, filterColor: Int? = null) {
        val scaleFactor = context.resources
            .getDimension(VideoPlayerDimenIds.playerHeight).toInt()
        val playerMargin = context.resources
            .getDimension(VideoPlayerDimenIds.playerMargin).toInt()

        Space(context).also { space ->
            space.layoutParams = LinearLayout.LayoutParams(playerMargin, scaleFactor)
            binding.stickersLayout.addView(space)
        }

        PeelableStickerView(context).also { view ->
            binding.stickersLayout.addView(view)
            // Sizing runs after addView because the row supplies the view's layout params when the
            // view is added; before that they are not set.
            applyStickerSize(
                view = view,
                scaleFactor = scaleFactor
            )
            view.render(PeelableStickerViewState(sticker, filterColor))
        }
    }

    private fun applyStickerSize(
        view: PeelableStickerView,
        scaleFactor: Int
    ) {
        val padding = context.resources
            .getDimension(VideoPlayerDimenIds.playerPadding)
        // For example, a playerHeight of 48 px and a playerPadding of 8.5 px give (48 -
        // 8.5).toInt() = 39, so the sticker is a 39 by 39 px square; the fraction is dropped, not
        // rounded.
        view.layoutParams = view.layoutParams.apply {
            height = (scaleFactor - padding).toInt()
            width = height
        }
    }

    override fun render(viewState: VideoAnnouncementViewState) {
        binding.titleText.text = viewState.title
        binding.subtitleText.text = viewState.body

        binding.stickersLayout.setVisible(viewState.isVisible)
        // Clearing first stops repeated renders from stacking old stickers and spacers in front of
        // the new ones.
        binding.stickersLayout.removeAllViews()
        viewState.collectedStickers.forEach {
            addSticker(it)
        }

        // Stickers still to be collected follow the collected ones, and each one gets the accent
        // color as its filter.
        viewState.stickersToBeCollected.forEach {
            val stickerFilterColor = ContextCompat.getColor(
                context,
                VideoPlayerColorIds.accentColor
            )
            addSticker(it, stickerFilterColor)
        }
    }
}

// The binding's row of stickers is its left panel; the state keeps its visibility as visible.
private val PlayerContentBinding.stickersLayout get() = leftPanel
private val VideoAnnouncementViewState.isVisible get() = visible
