/*
 * Tests FeedChallengeState.createState, which picks the winner-panel mode from the group's
 * post-of-the-day flag, the loading flag and a remaining-time number. It also tests that a winning
 * rejam is shown through its original post.
 */
package app.viewstate

import android.view.View
import app.copy.CopiedGroup
import app.state2.FeedChallengeState
import app.state2.FeedPath
import app.state2.FeedsStateId
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WinnerStatesTest {

    /**
     * CopiedGroup is built by position, and only the post-of-the-day flag (potd) varies.
     */
    private fun group(potd: Boolean) = CopiedGroup("g1", "Cats", null, null, null, null, 1, 0, null, null, 0,
        false, true, null, false, null, null, null, potd, null, false)

    /**
     * Both tests share this state id for group "g1".
     */
    private val id = FeedsStateId("g1", FeedPath.Community)

    @Test
    fun winnerPanelModeFollowsThePostOfTheDayFlagLoadingAndRemainingTime() {
        val empty = FeedChallengeState(id)
        // Without the post-of-the-day flag the panel is Inactive, whatever the time.
        assertSame(WinnerState.Inactive, empty.createState(group(potd = false), 0))
        // Loading with a negative remaining time gives Announcing. The next three lines show that
        // 10_000 gives a short countdown, 60_000 a long one and 600_000 Unavailable.
        assertSame(WinnerState.Announcing, empty.copy(isLoading = true).createState(group(true), -4000))
        assertTrue(empty.createState(group(true), 10_000) is WinnerState.ShortCountdown)
        assertTrue(empty.createState(group(true), 60_000) is WinnerState.LongCountdown)
        assertSame(WinnerState.Unavailable, empty.createState(group(true), 600_000))
    }

    @Test
    fun currentWinnerShowsTheOriginalOfARejam() {
        val original = SerializedFeedItem(id = "orig", date = 1, postingUserId = "u1")
        val rejam = SerializedFeedItem(id = "rj", date = 2, postingUserId = "u2", rejam = original)
        // The item is a rejam with a negative remaining time, so the state is CurrentWinner and
        // shows the original's id "orig", not "rj".
        val winner = FeedChallengeState(id, item = rejam).createState(group(true), -1000) as WinnerState.CurrentWinner
        assertEquals("orig", winner.itemIdValue)
        assertEquals("Cats", winner.communityName)
        assertTrue(winner.isAnnounceWinner)
        // No author picture: the panel hides.
        assertEquals(View.GONE, winner.visibilityValue)
    }
}
