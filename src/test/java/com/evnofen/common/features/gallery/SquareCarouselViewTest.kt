/*
 * Renders a SquareCarouselView from an EmptySquareCarouselViewState built from test list items,
 * then binds single rows by hand to check a click and the media button. Header is a list header
 * item. Item is a content item whose data is what a click reports and whose action decides the
 * media button.
 */
package com.evnofen.common.features.gallery

import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Tag
import app.feed4.EmptySquareCarouselViewState
import app.feed4.ListSection.ListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SquareCarouselViewTest {

    /**
     * Has only an id, so it carries no data to report.
     */
    private data class Header(override val id: String) : ListItem.ListHeaderItem

    /**
     * The defaults give no action, padding 4 and no icon, so tests set only the id, the data and,
     * where needed, the action.
     */
    private data class Item(
        override val id: String,
        override val data: Any?,
        override val action: Tag? = null,
        override val padding: Int = 4,
        override val icon: Uri? = null
    ) : ListItem.ListItemContent

    /**
     * Holds each data value the interactor receives, in click order.
     */
    private val clicked = mutableListOf<Any?>()

    /**
     * Built on a MaterialComponents theme with no attribute set, and given an interactor that
     * records clicks.
     */
    private val view = SquareCarouselView(
        ContextThemeWrapper(
            ApplicationProvider.getApplicationContext(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light
        ),
        null
    ).apply {
        interactor = object : SquareCarouselView.Interactor {
            override fun onItemClicked(data: Any?) { clicked += data }
        }
    }

    // Each row fills the carousel's width, so rows are bound the way the RecyclerView binds them.
    @Suppress("UNCHECKED_CAST")
    private fun row(position: Int): View {
        // The unchecked cast to a plain ViewHolder adapter lets createViewHolder and
        // bindViewHolder be called with any holder type.
        val adapter = view.adapter as androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>
        // The holder is made for the view type at that position, so header and item rows each get
        // their own layout. The carousel itself is the parent.
        val holder = adapter.createViewHolder(view, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    @Test
    fun aClickOnAnItemReportsItsDataAndTheHeaderIsAPlaceholder() {
        view.render(EmptySquareCarouselViewState(id = "s", items = listOf(Header("h"), Item("a", "pack-a"), Item("b", "pack-b"))))

        // All three entries become adapter items, the header included.
        assertEquals(3, view.adapter!!.itemCount)
        // The header at position 0 has view type 0.
        assertEquals(0, view.adapter!!.getItemViewType(0))
        // Position 2 is Item b, so its click reports "pack-b" and nothing else.
        row(2).performClick()
        assertEquals(listOf<Any?>("pack-b"), clicked)
    }

    @Test
    fun theMediaButtonShowsOnlyForItemsWithRichContent() {
        // A Tag with content type "Game" and no URLs, set as the first item's action.
        val game = object : Tag {
            override val id = "g"
            override val contentType = "Game"
            override val contentUrl: String? = null
            override val leaderboardUrl: String? = null
            override val requiresLandscape = false
            override val hideBanner = false
        }
        view.render(EmptySquareCarouselViewState(items = listOf(Item("a", 1, action = game), Item("b", 2))))

        fun button(position: Int) = row(position).findViewById<View>(com.jalromex.popjam.R.id.media_button)
        assertEquals(View.VISIBLE, button(0).visibility)
        // The item without an action gets INVISIBLE, not GONE, so the button's space stays in the
        // row.
        assertEquals(View.INVISIBLE, button(1).visibility)
    }
}
