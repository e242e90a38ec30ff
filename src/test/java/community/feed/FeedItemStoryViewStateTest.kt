/*
 * Exercises a story view state built from a parent item state and a list of page items. It checks
 * how each page position is labelled, that display positions count from one, and which word a
 * swipe between two positions yields. The parent is the first state FeedState builds over a
 * one-item FeedsState, so every story here depends on buildItemStates returning at least one
 * state.
 */
package community.feed

import app.alerts.model.FeedItem
import app.alerts.model.User2
import app.copy.CopiedFeedItem
import app.copy.CopiedUser
import app.state2.FeedsState
import com.mivolor.pj.mobile.common.shared.models.enums.FeedItemOrderType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedItemStoryViewStateTest {

    /**
     * A user with only the id "u1" and the name "Ann" set. All flags are false, all counts zero
     * and all optional fields null.
     */
    private val author = CopiedUser(
        "u1", "Ann", null, null, false, false, false, false, false, false, null, null, null,
        0, 0, 0, 0, false, false, null, null, null, false, 0, 0, null, 0, 0, null, null
    )

    private fun item(id: String) = CopiedFeedItem(
        id, 1_000L, author.id, author as User2, "text", null, null, null, null, "https://img/$id.png", null,
        emptyList(), true, null, null, emptyList(), null, 0, 0, false, 0, 0, false,
        0, 0, null, emptyList(), null, 0, false, FeedItemOrderType.Chronological, null, null
    )

    private fun story(vararg pages: FeedItem): FeedItemStoryViewState {
        val parent = FeedState(FeedsState(items = listOf(item("p"))), "u1", "Group").buildItemStates()[0]
        // The pages keep their vararg order, and the third argument is passed as null.
        return FeedItemStoryViewState(parent, pages.toList(), null)
    }

    @Test
    fun pagesAreLabelledFirstAndLastAndSwipesByDirection() {
        val state = story(item("a"), item("b"), item("c"))

        assertEquals(3, state.itemStates.size)
        assertEquals("first", state.positionLabel(0))
        assertEquals("", state.positionLabel(1))
        assertEquals("last", state.positionLabel(2))
        // Index 2 displays as 3, so display positions are one-based.
        assertEquals(3, state.toDisplayPosition(2))
        // Moving from 1 to 2 reads "next", and moving from 1 to 0 reads "previous".
        assertEquals("next", state.scrollDirection(currentPosition = 2, oldPosition = 1))
        assertEquals("previous", state.scrollDirection(currentPosition = 0, oldPosition = 1))
        // Each page shows its own item's image.
        assertEquals("https://img/b.png", state.itemStates[1].displayName)
    }

    @Test
    fun aSinglePageIsFirstNotLast() {
        // With one page, index 0 is both first and last, and the "first" label is the one
        // returned.
        assertEquals("first", story(item("a")).positionLabel(0))
    }
}
