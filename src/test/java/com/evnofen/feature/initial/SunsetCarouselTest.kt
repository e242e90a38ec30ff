/*
 * Builds an InitialCarouselView in a Robolectric activity, gives it three sunset page layouts and
 * checks the pager and dot indicator: three dots visible and the fourth gone, with the selected
 * dot following the pager's current item. stopTimer runs after each test so nothing the carousel
 * scheduled outlives it.
 */
package com.evnofen.feature.initial

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SunsetCarouselTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val carousel = InitialCarouselView(activity, null).also {
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.setContentView(it)
    }

    private fun dots() = listOf(ViewIds.dot1, ViewIds.dot2, ViewIds.dot3, ViewIds.dot4)
        .map { carousel.findViewById<View>(it) }

    @After
    fun stopTimer() {
        // Dragging cancels the pending auto advance.
        carousel.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING)
        // Drains whatever the simulated drag posted before the test ends.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun carouselShowsOneDotPerPageAndFollowsThePageShown() {
        carousel.setLayouts(listOf(
            InitialResources.layoutSunsetPageOne,
            InitialResources.layoutSunsetPageTwo,
            InitialResources.layoutSunsetPageThree
        ))
        // Drains the main looper so tasks posted while the layouts were set have run before the
        // pager and dots are read.
        ShadowLooper.idleMainLooper()

        val pager = carousel.findViewById<ViewPager>(ViewIds.viewPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE), dots().map { it.visibility })
        assertEquals(listOf(true, false, false), dots().take(3).map { it.isSelected })

        // No looper idle follows, so the dot selection must update during the currentItem
        // assignment itself.
        pager.currentItem = 2
        assertEquals(listOf(false, false, true), dots().take(3).map { it.isSelected })
    }
}
