/*
 * Checks the welcome pager adapter, a page fragment created without arguments, and the
 * DotIndicator's selection and count rules under Robolectric. The adapter test attaches the second
 * page's fragment and reads the text of its view's first child, so it relies on that page's layout
 * order. The indicator tests show it starts with index 1 selected, hides dots beyond the requested
 * count, selects none for an out-of-range index and throws IllegalStateException for more than
 * ten.
 */
package com.evnofen.feature.initial

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WelcomePagerTest {

    private val pages = listOf(
        InitialResources.layoutInitialPageOne,
        InitialResources.layoutInitialPageTwo,
        InitialResources.layoutInitialPageThree
    )

    @Test
    fun pagerShowsOnePageFragmentPerLayoutInOrder() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val adapter = InitialPagerAdapter(pages, activity.supportFragmentManager)

        assertEquals(3, adapter.count)
        val second = adapter.getItem(1)
        // An identity check: getItem returns the fragment already held in fragments, not a new one
        // on each call.
        assertTrue(second === adapter.fragments[1])

        // commitNow runs the transaction synchronously, so requireView() on the next line finds
        // the created view.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, second)
            .commitNow()
        // The page's first child is cast to TextView; a page layout with another view first fails
        // the test with a ClassCastException.
        val text = (second.requireView() as android.view.ViewGroup).getChildAt(0) as TextView
        assertEquals("Join groups you like", text.text.toString())
    }

    @Test
    fun pageWithoutArgumentsHasNoView() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = InitialPageFragment()
        // Added by tag only, with no container; with no arguments set, the fragment's view stays
        // null.
        activity.supportFragmentManager.beginTransaction().add(fragment, "page").commitNow()
        assertNull(fragment.view)
    }

    @Test
    fun dotIndicatorStartsOnSecondDotAndShowsOnlyTheGivenCount() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        context.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val indicator = DotIndicator(context, null)
        val dots = listOf(ViewIds.dot1, ViewIds.dot2, ViewIds.dot3, ViewIds.dot4, ViewIds.dot5,
            ViewIds.dot6, ViewIds.dot7, ViewIds.dot8, ViewIds.dot9, ViewIds.dot10)
            .map { indicator.findViewById<View>(it) }

        assertEquals(listOf(1), dots.indices.filter { dots[it].isSelected })

        indicator.setVisibleDotCount(3)
        assertEquals(listOf(0, 1, 2), dots.indices.filter { dots[it].visibility == View.VISIBLE })

        // 12 lies past the ten dots, and afterwards no dot is selected, including index 1, which
        // was selected before.
        indicator.setSelectedIndex(12)
        assertFalse(dots.any { it.isSelected })
    }

    @Test(expected = IllegalStateException::class)
    fun dotIndicatorRefusesMoreThanTenDots() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Eleven is one more than the ten dot ids the indicator has.
        DotIndicator(context, null).setVisibleDotCount(11)
    }
}
