/*
 * Extends an ad video player controller so that it keeps its own playing flag, which setPlaying
 * and setPaused flip and isPlaying reports. On construction it adds a small image button pinned to
 * the top end corner, sized in dp and converted by display density.
 */
package com.evnofen.util.video.player.views

import android.content.Context
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.evnofen.util.video.player.VideoPlayerColorIds
import com.evnofen.util.video.player.VideoPlayerDrawableIds
import tv.superawesome.sdk.publisher.video.AdVideoPlayerControllerView

internal class PopJamAdVideoPlayerControllerView(context: Context) : AdVideoPlayerControllerView(context) {

    /**
     * Starts false and changes only through setPlaying and setPaused.
     */
    private var isPlaying = false

    init {
        setupButton()
    }

    override fun setPlaying() {
        isPlaying = true
    }

    override fun setPaused() {
        isPlaying = false
    }

    override fun isPlaying(): Boolean = isPlaying

    private fun setupButton() {
        val button = ImageButton(context).apply {
            id = 4367
            setImageDrawable(ContextCompat.getDrawable(context, VideoPlayerDrawableIds.unmuteIcon))
            setBackgroundColor(ContextCompat.getColor(context, VideoPlayerColorIds.playerColor))
        }
        val scale = resources.displayMetrics.density
        // At density 2.0 the button is 32 px square with 4 px margins.
        val size = (16 * scale).toInt()
        val margin = (2 * scale).toInt()

        addView(button, RelativeLayout.LayoutParams(size, size).apply {
            marginEnd = margin
            topMargin = margin
            addRule(RelativeLayout.ALIGN_PARENT_END)
        })

        // Looks the button up by the id set above and lifts it so it draws above sibling views
        // with lower elevation.
        ViewCompat.setElevation(findViewById<ImageButton>(4367), 10.0f)
    }
}
