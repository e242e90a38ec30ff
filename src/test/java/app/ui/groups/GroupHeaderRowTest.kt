/*
 * Renders one Header entry through HeaderListAdapter into a real view holder. It checks the row's
 * title text and its button label, and that clicking the button reports the entry's tab to the
 * adapter's listener. The listener collects every result it receives, so the final check also
 * proves the click reported exactly once.
 */
package app.ui.groups

import android.app.Application
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import app.groups2.GroupListContent.GroupListEntry
import app.groups2.GroupListHeaderViewState
import app.state2.GroupsTab
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GroupHeaderRowTest {

    @Test
    fun trendingHeaderShowsItsTitleAndSeeAllWhichReportsTheTab() {
        // An AppCompat theme is set on the application context before the row is inflated from it.
        val context = ApplicationProvider.getApplicationContext<Application>().apply {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        }
        val reported = mutableListOf<Any?>()
        val adapter = HeaderListAdapter()
        adapter.setListener(object : HeaderListAdapter.HeaderAdapterListener {
            override fun onResult(result: Any?) { reported += result }
        })
        // The string "t" does not appear in the asserted row. The title "Trending groups" shown
        // there goes with GroupsTab.Trending.
        adapter.render(GroupListHeaderViewState(items = listOf(GroupListEntry.Header("t", GroupsTab.Trending, false, 0))))
        // The FrameLayout only serves as the parent passed for inflation. View type 0 is passed
        // directly.
        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        val text = holder.itemView.findViewById<android.widget.TextView>(com.jalromex.popjam.R.id.rich_text)
        val button = holder.itemView.findViewById<android.widget.Button>(com.jalromex.popjam.R.id.rich_button)
        assertEquals("Trending groups", text.text.toString())
        assertEquals("See all", button.text.toString())
        button.performClick()
        // The click reports the tab value itself, and nothing else reaches the listener.
        assertEquals(listOf<Any?>(GroupsTab.Trending), reported)
    }
}
