/*
 * Builds CommunityView in a set-up activity, renders two featured communities and binds each row
 * by hand to read its text and click it. Each row shows a community's tag with a "#" in front. A
 * click passes that tag, not the name, to the interactor.
 */
package com.evnofen.common.features.groups.header.communities

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.alerts.model.NamedItem
import app.list.ItemViewHolder
import app.state2.CommunityState
import app.state2.FeaturedCommunities
import app.viewstate.GroupItemList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The featured communities row of the groups header: one hashtag a community, a tap names its tag. */
@RunWith(RobolectricTestRunner::class)
class CommunityViewTest {

    /**
     * Robolectric creates, starts and resumes a plain AppCompatActivity, so the view has an
     * AppCompat context and a window.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The tag and name differ in case ("art" and "Art"), so the assertions show which one each row
     * uses.
     */
    private data class Community(override val tag: String, override val name: String) : NamedItem

    @Test
    fun featuredCommunitiesShowAsHashtagsAndATapSelectsTheTag() {
        val picked = mutableListOf<String>()
        val view = CommunityView(activity, null)
        view.interactor = object : ItemViewHolder.ItemClickListener {
            override fun onItemSelected(id: String) { picked += id }
        }
        // The view is attached to the activity before render.
        activity.setContentView(view)
        view.render(GroupItemList(CommunityState(FeaturedCommunities(communities = listOf(Community("art", "Art"), Community("pets", "Pets"))))))

        val list = view.findViewById<RecyclerView>(shake.ResourceIds.recyclerView)
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Rows are created and bound directly from the adapter, and each item view is read as a
        // TextView.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView as TextView
        }
        assertEquals(listOf("#art", "#pets"), rows.map { it.text.toString() })

        rows[1].performClick()
        // The second row's click reports its tag, "pets".
        assertEquals(listOf("pets"), picked)
    }
}
