/*
 * Checks SettingsThemeSelectorPanel rendered from a BackgroundPickerState, built from a profile
 * whose user reports a given profile colour. The panel holds two RecyclerViews, found by walking
 * the view tree, with 24 and 44 options. One colour row is then created, bound and clicked by
 * hand, and the interactor must receive exactly that item.
 */
package com.evnofen.feature.settings.settings.subviews

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.state2.ProfileState
import app.viewstate.BackgroundPickerState
import app.viewstate.PickerItem
import contracts.ThemeContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The settings theme panel: the colour and pattern rows list every option, and a pick reaches the screen. */
@RunWith(RobolectricTestRunner::class)
class SettingsThemeSelectorPanelTest {

    /**
     * A User2 from the fake helper, whose getProfileColour answers with colour.
     */
    private fun user(colour: Int): User2 = fake("getProfileColour" to colour)

    /**
     * Depth-first walk of the panel in child order. A RecyclerView is returned without searching
     * inside it, and views that are not groups add nothing.
     */
    private fun lists(view: View): List<RecyclerView> = when (view) {
        is RecyclerView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { lists(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun colourAndPatternRowsListTheOptionsAndReportAPick() {
        val picked = mutableListOf<PickerItem>()
        val panel = SettingsThemeSelectorPanel(ApplicationProvider.getApplicationContext())
        panel.render(BackgroundPickerState(ProfileState(userId = "u1", user = user(0xFF7600))))
        panel.interactor = object : ThemeContract.ThemeInteractor {
            override fun onItemSelected(item: PickerItem) { picked += item }
        }

        // Sorted, so the order of the lists in the layout does not matter.
        val sizes = lists(panel).map { it.adapter!!.itemCount }.sorted()
        assertEquals(listOf(24, 44), sizes)

        // single fails if neither list has 24 items, or both do.
        val colours = lists(panel).single { it.adapter!!.itemCount == 24 }
        @Suppress("UNCHECKED_CAST")
        val adapter = colours.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The panel is never measured or laid out, so the list has no holders of its own; one is
        // made and bound at position 2.
        val holder = adapter.onCreateViewHolder(colours, 0)
        adapter.onBindViewHolder(holder, 2)
        holder.itemView.performClick()

        // Position 2 carries hex FF7600, the user's own colour, and the item arrives marked
        // selected.
        assertEquals("FF7600", picked.single().colorHex)
        assertEquals(true, picked.single().isSelected)
    }
}
