/*
 * Checks how FeedState turns a rejam, an item that wraps another item, into an item state. The
 * state takes the original's id, author, media, counts, font and background. It keeps the
 * wrapper's id as parentId and the wrapper's text in the header. Items are CopiedFeedItem values
 * filled with neutral defaults, so each test sets only the fields it checks.
 */
package community.feed

import android.net.Uri
import android.view.View
import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.copy.CopiedFeedItem
import app.copy.CopiedUser
import app.state2.FeedsState
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedStateTest {

    /**
     * A user with just id and name set; every flag is false, every count zero and every optional
     * field null.
     */
    private fun user(id: String, name: String) = CopiedUser(
        id, name, null, null, false, false, false, false, false, false, null, null, null,
        0, 0, 0, 0, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    /**
     * Builds an item whose text is "text " plus its id, so items can be told apart. A rejam fills
     * both the embedded item and its id slot. videoSrc, likes, comments and selfLiked go into
     * their positional slots, and all other fields stay neutral.
     */
    private fun item(
        id: String, author: User2, rejam: FeedItem? = null, videoSrc: List<String> = emptyList(),
        likes: Int = 0, comments: Int = 0, selfLiked: Boolean = false
    ) = CopiedFeedItem(
        id, 1_000L, author.id, author, "text $id", rejam, rejam?.id, null, null, null, null,
        emptyList(), false, null, null, videoSrc, null, likes, 0, selfLiked, comments, 0, false,
        0, 0, null, emptyList(), null, 0, false, FeedItemOrderType.Chronological, null, null
    )

    @Test
    fun rejamItemStateShowsTheOriginalsMediaLikesAndComments() {
        val original = item(
            "orig", user("u2", "Ann"), videoSrc = listOf("https://v/a.mp4", "https://v/b.m3u8"),
            likes = 7, comments = 3, selfLiked = true
        )
        val wrapper = item("wrap", user("u1", "Me"), rejam = original)
        // The pinned item is given to FeedsState but never appears in the built states.
        val pinned = item("pin", user("u3", "Bo"))

        val states = FeedState(
            FeedsState(items = listOf(wrapper), pinnedFeedItem = pinned), "u1", "Group"
        ).buildItemStates()

        // The pinned item is dropped while pinned group posts are off.
        assertEquals(1, states.size)
        val state = states[0]
        // The state's item is the original, not the wrapper, while parentId still names the
        // wrapper.
        assertEquals("orig", state.item.id)
        assertEquals("wrap", state.parentId)
        assertEquals("Ann", state.brand)
        assertEquals(FeedItemType.VIDEO, state.type)
        // The first video address becomes the media URI and the second the fallback. Here "a.mp4"
        // is the media and "b.m3u8" the fallback, and the title repeats the first address.
        assertEquals(Uri.parse("https://v/a.mp4"), state.mediaUri)
        assertEquals(Uri.parse("https://v/b.m3u8"), state.fallbackUri)
        assertEquals("https://v/a.mp4", state.title)
        assertTrue(state.isPlayable)
        assertEquals(View.VISIBLE, state.duration)
        // text3 shows the comment count 3 as primary text and the like count 7 as secondary text.
        // The original's selfLiked true shows as isLive.
        assertEquals("3", state.text3.primaryText)
        assertEquals("7", state.text3.secondaryText)
        assertTrue(state.text3.isLive)
        // The rejam header carries the wrapper's own text.
        assertEquals("text wrap", state.header?.subtitle)
    }

    @Test
    fun rejamItemContentTakesTheOriginalsFontAndBackground() {
        // copy() changes only the background colour and font, leaving the rest of the original as
        // built.
        val original = item("orig", user("u2", "Ann")).copy(backgroundColour = "#112233", font = "comic")
        val wrapper = item("wrap", user("u1", "Me"), rejam = original)

        // single() also asserts that exactly one state is built for the one wrapper.
        val content = FeedState(FeedsState(items = listOf(wrapper)), "u1", "Group").buildItemStates().single().content

        // Both values come from the original; the wrapper never had a font or background set.
        assertEquals(listOf("comic", "#112233"), listOf(content.fontName, content.backgroundColor))
    }
}
