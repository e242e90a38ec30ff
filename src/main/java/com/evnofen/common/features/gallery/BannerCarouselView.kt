/*
 * A horizontal, snapping banner list that can move forward one item every five seconds on the main
 * thread. startAutoScroll schedules ScrollRunnable, which scrolls and then schedules itself again.
 * While autoScrolling is set, onScrollStateChanged pauses the timer during any scroll and restarts
 * it once scrolling settles. stopAutoScroll removes the pending run and clears the flag.
 */
package com.evnofen.common.features.gallery

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed4.FeedSection
import app.mvi.ViewStateRenderer

class BannerCarouselView(
    context: Context, attrs: AttributeSet?
) : RecyclerView(context, attrs), ViewStateRenderer<FeedSection> {

    interface Interactor : BannerCarouselAdapter.Interactor

    internal companion object {

        internal const val DEFAULT_SPACING = 8
    }

    /**
     * This cast depends on init having set a BannerCarouselAdapter; any other adapter makes it
     * throw.
     */
    var interactor: Interactor? = null
        set(value) {
            field = value
            (adapter as BannerCarouselAdapter).setInteractor(field)
        }

    private var autoScrolling = false

    private val looperHandler by lazy { Handler(Looper.getMainLooper()) }
    private val scrollRunnable by lazy { ScrollRunnable() }

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
        adapter = BannerCarouselAdapter()
        androidx.recyclerview.widget.LinearSnapHelper().attachToRecyclerView(this)
    }

    fun startAutoScroll() {
        looperHandler.postDelayed(scrollRunnable, 5000)
        autoScrolling = true
    }

    fun stopAutoScroll() {
        looperHandler.removeCallbacks(scrollRunnable)
        autoScrolling = false
    }

    override fun onScrollStateChanged(state: Int) {
        if (!autoScrolling) return
        when (state) {
            // Restarting here makes the five-second wait count from the end of each scroll,
            // including the scrolls this view starts itself.
            SCROLL_STATE_IDLE -> startAutoScroll()
            else -> looperHandler.removeCallbacks(scrollRunnable)
        }
    }

    override fun render(viewState: FeedSection) {
        (adapter as BannerCarouselAdapter).render(viewState)
    }

    private inner class ScrollRunnable : Runnable {
        override fun run() {
            val manager = layoutManager as LinearLayoutManager
            if (manager.itemCount > 0) {
                // Wraps back to the start: with 4 items and item 3 fully visible, (3 + 1) rem 4
                // gives 0. With no item fully visible, -1 + 1 also gives 0.
                smoothScrollToPosition(
                    (manager.findFirstCompletelyVisibleItemPosition() + 1).rem(manager.itemCount)
                )
            }
            // Re-schedule the auto scroll.
            looperHandler.postDelayed(this, 5000)
        }
    }
}
