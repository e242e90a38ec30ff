/*
 * Tests that FollowersViewState shows the list for the chosen FollowMode. A loaded list maps users
 * to Friend rows. A list that is still loading is replaced by shimmer placeholders, and the count
 * comes from the owner's totals.
 */
package app.viewstate

import app.state2.FollowDetail
import app.state2.FollowersState
import app.state2.FollowersState.FollowMode
import app.viewstate.FriendsViewState.FriendItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FollowersViewStateTest {

    /**
     * Users are built through the app's JSON parser from a minimal object with only id and name.
     */
    private fun user(id: String) = UserParser().parse("""{"id":"$id","name":"$id"}""")

    @Test
    fun modePicksTheListAndShimmerShowsWhileItLoads() {
        // The owner has a followers total of 12345 and a follows total of 2. The Following view is
        // expected to format the latter as "2".
        val owner = UserParser().parse("""{"id":"me","followers":12345,"follows":2}""")
        val state = FollowersState(
            id = "me", user = owner,
            followers = FollowDetail(isLoading = false, items = listOf(user("a"), user("b"))),
            following = FollowDetail(isLoading = true),
        )
        // With no mode given, the state is expected to show followers, which are loaded here as
        // "a" and "b".
        val followers = FollowersViewState(state)
        assertEquals(listOf("a", "b"), followers.items.map { it.id })
        assertEquals("a", ((followers.items[0] as FriendItem.Friend).content.name))
        assertTrue(followers.isFollowersSelected)

        // Following is still loading, so the test expects hasMore to be true and 11 shimmer rows
        // instead of real users.
        val following = FollowersViewState(state.copy(mode = FollowMode.Following))
        assertTrue(following.hasMore)
        assertEquals(11, following.items.size)
        assertTrue(following.items.all { it == FriendItem.ShimmerFriendItem })
        assertEquals("2", following.formattedCount)
    }
}
