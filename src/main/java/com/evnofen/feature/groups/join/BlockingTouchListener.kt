package com.evnofen.feature.groups.join

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Intercepts every touch so the placeholder list cannot be interacted with.
class BlockingTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Returning true claims every gesture, so list items never receive touches.
     */
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent) = true
}
