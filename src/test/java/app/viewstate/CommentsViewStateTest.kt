/*
 * Tests how CommentsViewState turns a CommentState into list rows. Three comments, two close
 * together and one two days later, should be split by date separators. The logged user's comment
 * goes on the right and others on the left. In live-stream mode a refresh row takes the place of
 * the first separator.
 */
package app.viewstate

import app.copy.CopiedComment
import app.state2.CommentState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommentsViewStateTest {

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private val day = 24L * 60 * 60 * 1000
    private val noon = 1_700_000_000_000L

    /**
     * CopiedComment is built by position. The fields that vary here are id, userId and date, and
     * the text is "hello <id>".
     */
    private fun comment(id: String, userId: String, date: Long) = CopiedComment(
        id, userId, "item1", date, null, "hello $id", null, 3, false, null, null,
        emptyList(), null, null
    )

    /**
     * c1 and c2 are one minute apart and are expected under one separator. c3, two days later, is
     * expected under a second one.
     */
    private val state = CommentState(
        feedItemId = "item1",
        comments = listOf(
            comment("c1", "me", noon),
            comment("c2", "other", noon + 60_000),
            comment("c3", "other", noon + 2 * day)
        )
    )

    @Test
    fun buildItems_groupsByDateAndAlignsOwnCommentsRight() {
        // c1 belongs to "me" and becomes RightCommentContent, while c2 and c3 become
        // LeftCommentContent.
        val items = CommentsViewState(state, loggedUserId = "me", communityName = null).buildItems()

        assertEquals(
            listOf("DateSeparator", "RightCommentContent", "LeftCommentContent", "DateSeparator", "LeftCommentContent"),
            items.map { it::class.simpleName }
        )
        // Only content rows are filtered, so date separators drop out and the comment order is
        // kept.
        assertEquals(listOf("c1", "c2", "c3"), items.filterIsInstance<CommentsViewState.BaseCommentContent>().map { it.id })
    }

    @Test
    fun buildItems_liveStreamLeadsWithRefreshRowInPlaceOfFirstDate() {
        val items = CommentsViewState(
            state, loggedUserId = "me", communityName = null,
            isLiveStreamLive = true, autoRefreshTimerRateInSeconds = 10
        ).buildItems()

        // The refresh row replaces the first date separator rather than being added, so the count
        // stays at five and only one separator is left.
        assertTrue(items.first() is CommentsViewState.CommentRefresh)
        assertEquals(1, items.count { it is CommentsViewState.DateSeparator })
        assertEquals(5, items.size)
    }
}
