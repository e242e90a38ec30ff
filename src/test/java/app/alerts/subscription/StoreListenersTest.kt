/*
 * Feeds lists of state objects to two delta handlers and records what each passes on.
 * FeedLookupHandler passes only the first state whose id equals its own and skips later matches.
 * IdFilterMapHandler passes every state whose id matches, in list order.
 */
package app.alerts.subscription

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.state2.FeedChallengeState
import app.state2.FeedPath
import app.state2.FeedsStateId
import app.state2.GallerySectionState
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class StoreListenersTest {

    @Test
    fun feedLookupPassesOnlyTheFirstStateOfItsFeed() {
        val home = FeedsStateId("1", FeedPath.Home)
        val seen = mutableListOf<FeedChallengeState>()
        val first = FeedChallengeState(home, time = 1)
        // The state with id 2 is skipped because its id differs; the later home state at time 2 is
        // skipped because a match has already passed.
        FeedLookupHandler(home) { seen += it }.onDelta(
            listOf(FeedChallengeState(FeedsStateId("2", FeedPath.Home)), first, FeedChallengeState(home, time = 2))
        )
        assertEquals(listOf(first), seen)
    }

    @Test
    fun sectionFilterPassesEveryStateOfItsSection() {
        val seen = mutableListOf<GallerySectionState>()
        IdFilterMapHandler({ seen += it }, "s1").onDelta(
            listOf(GallerySectionState(id = "s1"), GallerySectionState(id = "s2"), GallerySectionState(id = "s1", isLoading = true))
        )
        // Both s1 states pass, the loading one too, and s2 is dropped.
        assertEquals(listOf("s1", "s1"), seen.map { it.id })
    }
}
