package com.evnofen.common.features.discovery

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.o_2
import app.mvi.ViewStateRenderer
import adapters.BannerCarouselAdapter
import discoverystate.BannerViewState

class BannerCarouselView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs),
    ViewStateRenderer<BannerViewState> {
    private var autoScrollActive = false

    /**
     * Relies on init having set a BannerCarouselAdapter first; the cast throws if the adapter is
     * replaced with another type.
     */
    var interactor: BannerCarouselInteractor? = null
        set(value) {
            field = value
            (adapter as BannerCarouselAdapter).attachInteractor(value)
        }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = BannerCarouselAdapter()
        o_2().b(this)
    }

    override fun render(viewState: BannerViewState) {
        (adapter as BannerCarouselAdapter).render(viewState)
    }

    fun startAutoScroll() {
        looperHandler.postDelayed(scrollRunnable, AUTO_SCROLL_DELAY)
        autoScrollActive = true
    }

    fun stopAutoScroll() {
        looperHandler.removeCallbacks(scrollRunnable)
        autoScrollActive = false
    }

    // While auto-scroll is on, pause it during user scrolling and resume once idle.
    override fun onScrollStateChanged(state: Int) {
        if (!autoScrollActive) {
            return
        }
        if (state == SCROLL_STATE_IDLE) {
            looperHandler.postDelayed(scrollRunnable, AUTO_SCROLL_DELAY)
        } else {
            looperHandler.removeCallbacks(scrollRunnable)
        }
    }

    /**
     * Main looper, so the runnable runs on the UI thread, where scrolling the view is allowed.
     */
    private val looperHandler by lazy { Handler(Looper.getMainLooper()) }
    private val scrollRunnable by lazy { AutoScrollRunnable(this) }

    // Moves to the next banner, wrapping to the start, and schedules itself again.
    private class AutoScrollRunnable(private val view: BannerCarouselView) : Runnable {
        override fun run() {
            val layoutManager = view.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstCompletelyVisibleItemPosition()
            // With no fully visible item the position is -1, so this goes to item 0. With 5 items,
            // position 4 wraps to 0. With no items, no move is made this time.
            if (layoutManager.itemCount > 0) {
                val nextPosition = (position + 1) % layoutManager.itemCount
                view.smoothScrollToPosition(nextPosition)
            }
            // Reposting makes it repeat every AUTO_SCROLL_DELAY until removeCallbacks removes it.
            view.looperHandler.postDelayed(this, AUTO_SCROLL_DELAY)
        }
    }

    interface BannerCarouselInteractor :
        BannerCarouselAdapter.Interactor

    companion object {
        /**
         * Milliseconds: one move every 5 seconds.
         */
        private const val AUTO_SCROLL_DELAY = 5000L
    }
}
