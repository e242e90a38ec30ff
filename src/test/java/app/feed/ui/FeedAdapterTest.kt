/*
 * Checks FeedAdapter's mapping from view type to holder, its binding and paging trigger, and
 * FeedView's error banner. Everything runs inside a real activity themed with MaterialComponents.
 * item() builds a CopiedFeedItem whose text and image address derive from its id. states() wraps
 * items in a FeedState, whose buildItemStates produces what render accepts. getItemViewType picks
 * the type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from
 * the rendered states and may call the load-more callback.
 */
package app.feed.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.copy.CopiedFeedItem
import app.copy.CopiedUser
import app.feed.rich.RichContentItemHolder
import app.feed5.FeedVideoDetailHolder
import app.feed5.FeedVideoItemHolder
import app.feed6.FeedItemStoryViewHolder
import app.feed6.FeedPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.mvi.inflateLayout
import app.renvotia.RenvoTiaItemHolder
import app.state2.FeedsState
import com.evnofen.common.features.feed.FeedView
import com.evnofen.common.features.feed.item.content.image.ContentImageViewHolder
import com.jalromex.popjam.R
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import community.feed.FeedItemType
import community.feed.FeedState
import feedholder.FeedItemHolderBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedAdapterTest {

    /**
     * The theme is set before setup, so Material widgets in the layouts can inflate.
     */
    private val activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
        it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
    }.setup().get()

    /**
     * A fresh parent for each holder.
     */
    private fun parent(): ViewGroup = FrameLayout(activity)

    /**
     * An author with only an id and a name; every other field is null, false or zero.
     */
    private val author = CopiedUser(
        "u1", "Ann", null, null, false, false, false, false, false, false, null, null, null,
        0, 0, 0, 0, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    /**
     * By default the text is "post " followed by the id, the image address is built from the id,
     * and there are no sub-items and no video.
     */
    private fun item(
        id: String, text: String? = "post $id", subItems: List<FeedItem> = emptyList(), videoSrc: List<String> = emptyList()
    ) = CopiedFeedItem(
        id, 1_000L, author.id, author as User2, text, null, null, null, null, "https://img/$id.png", null,
        emptyList(), true, null, null, videoSrc, null, 0, 0, false, 0, 0, false,
        0, 0, null, subItems, null, 0, false, FeedItemOrderType.Chronological, null, null
    )

    private fun states(vararg items: FeedItem, error: Throwable? = null) =
        FeedState(FeedsState(items = items.toList(), error = error), "u1", "Group")

    @Test
    fun picksTheHolderForEachItemType() {
        val adapter = FeedAdapter()
        // Returns the class of the holder created for a view type.
        fun holderFor(type: Int) = adapter.onCreateViewHolder(parent(), type)::class

        assertEquals(ContentImageViewHolder::class, holderFor(FeedItemType.IMAGE.ordinal))
        assertEquals(RichContentItemHolder::class, holderFor(FeedItemType.RICH_CONTENT.ordinal))
        assertEquals(FeedItemStoryViewHolder::class, holderFor(FeedItemType.STORY.ordinal))
        assertEquals(RenvoTiaItemHolder::class, holderFor(FeedItemType.CHAT.ordinal))
        assertEquals(FeedItemHolderBase::class, holderFor(FeedItemType.VIDEO.ordinal))
        assertEquals(FeedVideoDetailHolder::class, holderFor(FeedItemType.EVENT_IMAGE.ordinal))
        assertEquals(FeedVideoItemHolder::class, holderFor(FeedItemType.EVENT_VIDEO.ordinal))
        // An unknown view type falls back to the image holder.
        assertEquals(ContentImageViewHolder::class, holderFor(99))
    }

    @Test
    fun imageHolderBindsTheItemsTextAndLoadMoreFiresOnTheThirdFromLastRow() {
        val adapter = FeedAdapter()
        var loadMoreCalls = 0
        adapter.setLoadMoreCallback { loadMoreCalls++ }
        // Five plain image posts.
        val itemStates = states(item("a"), item("b"), item("c"), item("d"), item("e")).buildItemStates()
        adapter.render(itemStates)
        assertEquals(5, adapter.itemCount)
        assertEquals(FeedItemType.IMAGE.ordinal, adapter.getItemViewType(0))

        val holder = adapter.onCreateViewHolder(parent(), adapter.getItemViewType(0)) as ContentImageViewHolder
        // Position 0 of five is not the trigger row, so no load is requested.
        adapter.onBindViewHolder(holder, 0)
        val description = holder.itemView.findViewById<android.widget.TextView>(R.id.feed_item_description)
        assertEquals("post a", description.text.toString())
        assertEquals(View.VISIBLE, description.visibility)
        assertEquals(0, loadMoreCalls)

        // Five items: the row at position 2 (itemCount - 3) asks for the next page.
        adapter.onBindViewHolder(holder, 2)
        assertEquals(1, loadMoreCalls)
        // A position past the end binds nothing and asks for nothing.
        adapter.onBindViewHolder(holder, 7)
        assertEquals(1, loadMoreCalls)
    }

    @Test
    fun itemWithoutTextHidesTheDescriptionAndThreeItemsNeverLoadMore() {
        val adapter = FeedAdapter()
        var loadMoreCalls = 0
        adapter.setLoadMoreCallback { loadMoreCalls++ }
        // The first item has no text.
        adapter.render(states(item("a", text = null), item("b"), item("c")).buildItemStates())

        val holder = adapter.onCreateViewHolder(parent(), FeedItemType.IMAGE.ordinal)
        // With three items, position 0 is also the trigger row, yet binding it requests nothing.
        adapter.onBindViewHolder(holder, 0)
        val description = holder.itemView.findViewById<View>(R.id.feed_item_description)
        assertEquals(View.GONE, description.visibility)
        // itemCount - 3 is position 0, which never triggers.
        assertEquals(0, loadMoreCalls)
    }

    @Test
    fun storyHolderGivesOnePagePerSubItemWithItsImage() {
        val adapter = FeedAdapter()
        // An item with sub-items is a story; they are its pages.
        adapter.render(states(item("story", subItems = listOf(item("s1"), item("s2")))).buildItemStates())
        assertEquals(FeedItemType.STORY.ordinal, adapter.getItemViewType(0))

        val holder = adapter.onCreateViewHolder(parent(), adapter.getItemViewType(0)) as FeedItemStoryViewHolder
        adapter.onBindViewHolder(holder, 0)
        // Exactly one ViewPager among the story view's children is expected; single() fails on
        // none or several.
        val pager = (0 until holder.storyView.childCount).map { holder.storyView.getChildAt(it) }
            .filterIsInstance<ViewPager>().single()
        // Each page carries its sub-item's image address in its arguments under "image".
        val pages = pager.adapter as FeedPagerAdapter
        assertEquals(2, pages.count)
        assertEquals("https://img/s1.png", pages.getItem(0).arguments?.getString("image"))
        assertEquals("https://img/s2.png", pages.getItem(1).arguments?.getString("image"))
    }

    @Test
    fun videoHolderOpensTheItemsExternalContentOnTap() {
        val adapter = FeedAdapter()
        // A video source makes the item a VIDEO type.
        adapter.render(states(item("v", videoSrc = listOf("https://v/a.mp4"))).buildItemStates())
        assertEquals(FeedItemType.VIDEO.ordinal, adapter.getItemViewType(0))

        val holder = adapter.onCreateViewHolder(parent(), adapter.getItemViewType(0)) as FeedItemHolderBase
        val opened = mutableListOf<String>()
        // The interactor receives the bound item when postImage is tapped.
        holder.setExternalContentInteractor(object : FeedView.ExternalContentInteractor {
            override fun openExternalContent(item: FeedItem, preview: app.alerts.model.Tag?) {
                opened += item.id
            }
        })
        adapter.onBindViewHolder(holder, 0)
        holder.itemView.findViewById<View>(R.id.postImage).performClick()
        assertEquals(listOf("v"), opened)

        // Without an interactor a tap does nothing.
        holder.setExternalContentInteractor(null)
        holder.itemView.findViewById<View>(R.id.postImage).performClick()
        assertEquals(listOf("v"), opened)
    }

    @Test
    fun feedViewShowsTheErrorBannerOnlyWhenTheFeedFailed() {
        val feedView = FeedView(activity, null)
        // The feed layout is inflated before render, so the banner and the recycler exist.
        feedView.inflateLayout(R.layout.feed)
        val banner = feedView.findViewById<View>(R.id.error_banner)

        // An error with one item shows the banner, and the list still receives the item.
        feedView.render(states(item("a"), error = IllegalStateException("offline")))
        assertEquals(View.VISIBLE, banner.visibility)
        val recycler = feedView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertTrue(recycler.adapter!!.itemCount >= 1)

        // The same item without an error hides the banner again.
        feedView.render(states(item("a")))
        assertEquals(View.GONE, banner.visibility)
    }
}
