package com.evnofen.util.video.player.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.jalromex.popjam.R

/**
 * Laid over the player while a live stream plays: a "LIVE" label in the top corner.
 */
class LiveStreamingVideoOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        addView(
            TextView(context).apply {
                setText(R.string.video_player_live)
                setTextColor(Color.WHITE)
                setBackgroundColor(0xFFE53935.toInt())
            },
            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START)
        )
    }
}
