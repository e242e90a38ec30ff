/*
 * Shows a ViewPager carousel of pages built from layout IDs, with a DotIndicator that follows the
 * current page and a timer that moves to the next page automatically. setLayouts stores the list,
 * sizes the indicator, starts the timer and connects the pager. Dragging stops the timer and a
 * return to idle restarts it, while attach and detach start and stop it.
 */
package com.evnofen.feature.initial

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.mvi.inflateLayout
import app.core.MainThread2.runOnMainThread
import java.util.Timer
import java.util.TimerTask

class InitialCarouselView(
    ctx: Context,
    attrs: AttributeSet?
) : RelativeLayout(ctx, attrs), ViewPager.OnPageChangeListener {

    /**
     * The hosting context must be an AppCompatActivity, or this cast throws.
     */
    private val fragmentManager by lazy { (context as AppCompatActivity).supportFragmentManager }
    /**
     * Built once from the layouts set at first use, so later setLayouts calls reuse this adapter.
     */
    private val pagerAdapter by lazy { InitialPagerAdapter(layouts, fragmentManager) }

    private val viewPager by lazy { findViewById<ViewPager>(ViewIds.viewPager) }
    private val pageIndicator: DotIndicator by lazy { findViewById<DotIndicator>(ViewIds.pageIndicator) }
    private var autoScrollTimer: Timer? = null

    private var layouts = emptyList<Int>()

    init {
        inflateLayout(InitialResources.carouselLayout)
    }

    fun setLayouts(layouts: List<Int>) {
        this.layouts = layouts
        pageIndicator.setVisibleDotCount(layouts.size)
        startAutoScroll()
        setupPager()
        pageIndicator.setSelectedIndex(0)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // Stops a scroll that settles after detach from starting a timer that nothing would
            // cancel.
            if (isAttachedToWindow) startAutoScroll()
        } else stopAutoScroll()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (layouts.isNotEmpty()) startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        stopAutoScroll()
        super.onDetachedFromWindow()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        pageIndicator.setSelectedIndex(position)
    }

    private fun setupPager() {
        viewPager.adapter = pagerAdapter
        viewPager.currentItem = 0
        viewPager.addOnPageChangeListener(this)
    }

    /**
     * Timer state is changed only on the main thread, so start and stop do not race.
     */
    private fun stopAutoScroll() = runOnMainThread {
        autoScrollTimer?.apply {
            cancel()
            purge()
            autoScrollTimer = null
        }
    }

    // Restarts the one-shot timer that moves to the next page after a delay.
    private fun startAutoScroll() = runOnMainThread {
        // Cancels any pending timer so only one advance is waiting at a time.
        autoScrollTimer?.let { stopAutoScroll() }
        autoScrollTimer = Timer()
        // Fires once; the smooth scroll in scheduleAdvance returns to idle in
        // onPageScrollStateChanged, which schedules the next advance.
        autoScrollTimer?.schedule(object : TimerTask() {
            // Runs on the Timer's own thread, which is why scheduleAdvance switches to the main
            // thread.
            override fun run() { scheduleAdvance() }
        }, 4000L)
    }

    private fun scheduleAdvance() = runOnMainThread {
        val nextPosition =
            viewPager.currentItem.inc().let {
                // With three fragments on item 2, the next index is 3, which equals the size, so
                // it wraps to 0.
                if (it == pagerAdapter.fragments.size) 0 else it
            }
        viewPager.setCurrentItem(nextPosition, true)
        pageIndicator.setSelectedIndex(nextPosition)
    }

    companion object
}
