/*
 * Runs the tab bar view inside a Robolectric activity. It checks that the selected colour sits on
 * the right label, and that a tap only reports its tab to the listener while the selection changes
 * only through currentTab. It also checks how the live badge's visibility follows three inputs:
 * the events tab's badge entry, the enabled flag and the mask. JUnit builds a new test instance
 * for each test, so every test gets a fresh activity and view, and no selection, listener or mask
 * state carries over.
 */
package com.evnofen.feature.tabs

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import app.state2.TabBadgeState
import app.state2.TabState
import com.jalromex.popjam.R
import enums.NavigationTab
import livebadge.LiveBadgeState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TabsViewTest {

    private val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
    /**
     * The view is wrapped in an AppCompat light theme and set as the activity's content, so
     * findViewById on it reaches its children while it is attached to a window.
     */
    private val tabs = TabsView(ContextThemeWrapper(activity, androidx.appcompat.R.style.Theme_AppCompat_Light), null)
        .also { activity.setContentView(it) }
    /**
     * Expected colours are resolved from the app's colour resources into ints, so they can be
     * compared with TextView.currentTextColor rather than with resource ids.
     */
    private val selected = ContextCompat.getColor(activity, R.color.tab_selected)
    private val unselected = ContextCompat.getColor(activity, R.color.tab_unselected)

    /**
     * Selection is asserted only through the label's current text colour.
     */
    private fun label(id: Int) = tabs.findViewById<TextView>(id).currentTextColor
    /**
     * A getter, so each access looks the slot up again instead of holding one view reference.
     */
    private val badge get() = tabs.findViewById<View>(R.id.live_badge_slot)

    /**
     * Only the EVENTS tab gets an entry in the badge map; visible sets that entry and enabled is
     * the flag passed beside it.
     */
    private fun liveState(visible: Boolean, enabled: Boolean) = LiveBadgeState(
        TabState(NavigationTab.EVENTS, mapOf(NavigationTab.EVENTS to TabBadgeState(isVisible = visible))),
        enabled
    )

    @Test
    fun homeIsSelectedFirstAndTapsOnlyReportTheTab() {
        assertEquals(selected, label(R.id.tab_label_home))
        assertEquals(unselected, label(R.id.tab_label_events))

        val tapped = mutableListOf<NavigationTab>()
        tabs.interactor = object : TabsView.TabSelectionListener {
            override fun onTabSelected(tab: NavigationTab) { tapped += tab }
        }
        // The click adds PROFILE to the listener's list once, yet home keeps the selected colour:
        // a tap reports the tab but does not move the selection.
        tabs.findViewById<View>(R.id.tab_profile).performClick()
        assertEquals(listOf(NavigationTab.PROFILE), tapped)
        assertEquals(selected, label(R.id.tab_label_home))

        // Setting currentTab recolours both labels, moving the selected colour from home to
        // events.
        tabs.currentTab = NavigationTab.EVENTS
        assertEquals(selected, label(R.id.tab_label_events))
        assertEquals(unselected, label(R.id.tab_label_home))
    }

    @Test
    fun liveBadgeShowsWhenTheEventsBadgeIsVisibleAndTheFlagAllowsIt() {
        // With the flag off, the badge stays GONE even though the events badge entry is visible.
        tabs.updateLiveBadge(liveState(visible = true, enabled = false))
        assertEquals(View.GONE, badge.visibility)

        tabs.updateLiveBadge(liveState(visible = true, enabled = true))
        assertEquals(View.VISIBLE, badge.visibility)
    }

    @Test
    fun maskedTabBarHidesTheBadgeUntilTheMaskIsRemoved() {
        // The mask is shown before the badge update, so a visible and enabled state still leaves
        // the badge GONE while the mask view is VISIBLE.
        tabs.showMask()
        tabs.updateLiveBadge(liveState(visible = true, enabled = true))
        assertEquals(View.GONE, badge.visibility)
        assertEquals(View.VISIBLE, tabs.findViewById<View>(R.id.tabs_mask_view).visibility)

        // Removing the mask alone brings the badge back with no further updateLiveBadge call, so
        // the view keeps the last badge state while masked.
        tabs.hideMask()
        assertEquals(View.VISIBLE, badge.visibility)
    }
}
