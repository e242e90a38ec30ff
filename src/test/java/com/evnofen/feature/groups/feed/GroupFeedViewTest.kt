/*
 * Puts a GroupFeedView into a themed activity and finds the first RecyclerView with an adapter
 * inside it. It then compares the list's item count after binding two challenge states to the
 * post-of-the-day slot.
 */
package com.evnofen.feature.groups.feed

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.viewstate.WinnerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupFeedViewTest {

    /**
     * Depth-first search that returns this view if it is a RecyclerView with an adapter. Otherwise
     * it returns the first match among the children, in order, or null when there is none.
     */
    private fun recyclerOf(view: View): RecyclerView? = when {
        view is RecyclerView && view.adapter != null -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { recyclerOf(view.getChildAt(it)) }
        else -> null
    }

    /** The post-of-the-day slot holds one row for any challenge state but Inactive. */
    @Test
    fun postOfTheDayRowShowsUnlessTheChallengeIsInactive() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before setup so the activity's views are inflated under a Material
            // theme.
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        val view = GroupFeedView(activity, null)
        activity.setContentView(view)
        view.showPostOfTheDay()
        view.refreshFeedPosition()
        val rows = recyclerOf(view)!!.adapter!!

        view.bindPostOfTheDay(WinnerState.Unavailable)
        val shown = rows.itemCount
        view.bindPostOfTheDay(WinnerState.Inactive)

        // Going from Unavailable to Inactive removes exactly one row.
        assertEquals(shown - 1, rows.itemCount)
    }
}
