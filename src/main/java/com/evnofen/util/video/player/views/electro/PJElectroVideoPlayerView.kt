/*
 * A concrete player view that shows the playback controls whenever it is touched.
 */
package com.evnofen.util.video.player.views.electro

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

@SuppressLint("ClickableViewAccessibility")
class PJElectroVideoPlayerView(context: Context, attributeSet: AttributeSet? = null)
    : AbstractPJElectroVideoPlayerView(context, attributeSet) {

    init {
        setOnTouchListener { view, event -> showControlsOnTouch(view, event) }
    }

    /**
     * Returns false so the touch is not consumed and normal touch handling still runs.
     */
    private fun showControlsOnTouch(v: View?, event: MotionEvent?): Boolean {
        pControllerView?.show()
        return false
    }
}
