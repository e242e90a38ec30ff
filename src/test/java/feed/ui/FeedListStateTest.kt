/*
 * Builds FeedItems from JSON through the app's FeedItemResponseParser and checks how FeedListState
 * turns them into rows. The tests cover which items it drops, how a rejam unfolds into its
 * original, what it shows while loading, and at which index it asks for a prefetch. Each fixture
 * is wrapped in the envelope the parser reads, with premod false.
 */
package feed.ui

import android.net.Uri
import app.alerts.model.FeedItem
import app.feed.model.ItemMediaSource.ItemMediaSourceDefaults.resolveFallbackUri
import app.feed.model.ItemMediaSource.ItemMediaSourceDefaults.resolveUri
import app.state2.FeedsState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedItemResponseParser
import community.feed.FeedItemType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedListStateTest {

    /**
     * Wraps the JSON fragment as the feedItem field, then returns only the parsed item.
     */
    private fun item(json: String): FeedItem =
        FeedItemResponseParser().parse("""{"feedItem":$json,"premod":false}""").feedItem

    /**
     * This item has text but no media, and it is left out of the rows.
     */
    private val chat = item("""{"id":"c1","date":1,"postingUserId":"u1","text":"hi"}""")
    private val image = item("""{"id":"i1","date":2,"postingUserId":"u1","imageSrc":"https://img/i1.png",
        "thumbnailSrc":"https://img/i1-small.png","postingUser":{"id":"u1","name":"ann"}}""")
    /**
     * A rejam posted by u2 that embeds a video with an event. Its row takes the original's id,
     * type and event, and keeps r1 as originalId.
     */
    private val rejamOfVideo = item("""{"id":"r1","date":3,"postingUserId":"u2",
        "rejamOf":{"id":"v1","date":1,"postingUserId":"u3","videoSrc":["https://vid/v1.mp4"],
        "thumbnailSrc":"https://img/v1.png","eventId":"e1"}}""")

    @Test
    fun feedRowsDropChatsAndShowARejamAsTheItemItRejams() {
        val state = FeedListState(FeedsState(items = listOf(chat, image, rejamOfVideo)), "u1")

        val rows = state.posts
        assertEquals(listOf("i1", "v1"), rows.map { it.itemId })
        assertEquals(listOf(FeedItemType.IMAGE, FeedItemType.EVENT_VIDEO), rows.map { it.type })
        assertEquals(listOf(null, "r1"), rows.map { it.originalId })
        assertEquals("ann", rows[0].ownerName)
        assertEquals("e1", rows[1].eventId)
        // With loading off, items and posts hold the same rows.
        assertEquals(state.posts, state.items)
    }

    @Test
    fun aRowShowsItsImageFirstAndItsThumbnailAsTheFallback() {
        // The destructuring needs at least two rows.
        val (imageRow, videoRow) = FeedListState(FeedsState(items = listOf(image, rejamOfVideo))).posts

        assertEquals(Uri.parse("https://img/i1.png"), imageRow.resolveUri())
        assertEquals(Uri.parse("https://img/i1-small.png"), imageRow.resolveFallbackUri())
        // A video has no image, so both resolve to its thumbnail.
        assertEquals(Uri.parse("https://img/v1.png"), videoRow.resolveUri())
        assertEquals(Uri.parse("https://img/v1.png"), videoRow.resolveFallbackUri())
    }

    @Test
    fun whileLoadingSixPlaceholdersStandInAndNothingIsPrefetched() {
        // isLoading overrides a non-empty item list: posts is empty and six placeholders fill
        // items.
        val state = FeedListState(FeedsState(items = listOf(image), isLoading = true))

        assertTrue(state.posts.isEmpty())
        assertEquals(6, state.itemCount)
        assertTrue(state.items.all { it == FeedListState.FeedItem.Placeholder })
        // No prefetch is asked for while loading, even at an index that would otherwise qualify.
        assertFalse(state.shouldPrefetch(3))
    }

    @Test
    fun prefetchFiresOnlyAtTheThirdRowFromTheEnd() {
        // Ten image items, p1 to p10, at indices 0 to 9.
        val items = (1..10).map { item("""{"id":"p$it","date":$it,"postingUserId":"u1","imageSrc":"x"}""") }
        val state = FeedListState(FeedsState(items = items))

        // Only index 7, which is 10 − 3, triggers a prefetch; rows 8 and 9 do not.
        assertEquals(listOf(7), (0 until 10).filter { state.shouldPrefetch(it) })
        // A plain post has no originalId.
        assertNull(state.posts.first().originalId)
    }
}
