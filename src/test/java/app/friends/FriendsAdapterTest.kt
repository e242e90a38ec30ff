/*
 * Drives FriendsAdapter directly, without a RecyclerView, by calling create, attach and bind in
 * the order a list would. A FriendsListener records what the rows report, appending to shared
 * lists and a counter. State enters through submitState as a FollowersViewState that wraps a
 * FollowersState for "me". The four tests cover row content with follow and open reports,
 * placeholders while loading, the load-more trigger, and a detached row.
 */
package app.friends

import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.state2.FollowDetail
import app.state2.FollowersState
import app.viewstate.FollowersViewState
import com.jalromex.popjam.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The followers / following list: the rows the followers screen shows and what a row reports back. */
@RunWith(RobolectricTestRunner::class)
class FriendsAdapterTest {

    /**
     * fake builds a User2 whose named getters return the given values; following defaults to
     * false.
     */
    private fun user(id: String, name: String, following: Boolean = false): User2 =
        fake("getId" to id, "getName" to name, "isFollowed" to following)

    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())
    /**
     * JUnit creates a new test instance per method, so these records start empty in every test.
     */
    private val followed = mutableListOf<Pair<String, Boolean>>()
    private val opened = mutableListOf<String>()
    private var loadMore = 0
    private val listener = object : FriendsAdapter.FriendsListener {
        override fun onLoadMore2() { loadMore++ }
        override fun onRowSelected(user: User2) { opened += user.id }
        override fun onFollowChanged(userId: String, selected: Boolean) { followed += userId to selected }
    }

    private fun followers(vararg users: User2, loading: Boolean = false) = FollowersViewState(
        FollowersState(id = "me", followers = FollowDetail(isLoading = loading, items = users.toList()))
    )

    /**
     * Attaching before binding matters: detachedRowReportsNothing shows a row reports clicks only
     * while it is attached.
     */
    private fun bound(adapter: FriendsAdapter, position: Int): FriendRowHolder {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onViewAttachedToWindow(holder)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun followerRowShowsTheUserAndReportsFollowAndOpen() {
        val adapter = FriendsAdapter().apply { callbacks = listener }
        adapter.submitState(followers(user("u1", "Ana", following = true), user("u2", "Ben")))

        assertEquals(2, adapter.itemCount)
        val row = bound(adapter, 0).itemView
        assertEquals("Ana", row.findViewById<TextView>(R.id.userName).text.toString())
        val follow = row.findViewById<Button>(R.id.followButton)
        // A followed user's button reads "Following".
        assertEquals("Following", follow.text.toString())

        follow.performClick()
        row.performClick()
        // The follow tap reports the state the row was bound with (true for Ana), and the row tap
        // reports her id as opened.
        assertEquals(listOf("u1" to true), followed)
        assertEquals(listOf("u1"), opened)

        // A user the viewer doesn't follow gets the other label, and its tap reports that state.
        val other = bound(adapter, 1).itemView.findViewById<Button>(R.id.followButton)
        assertEquals("Follow", other.text.toString())
        other.performClick()
        assertEquals(listOf("u1" to true, "u2" to false), followed)
    }

    @Test
    fun loadingListShowsOnlyPlaceholderRows() {
        val adapter = FriendsAdapter()
        adapter.submitState(followers(user("u1", "Ana"), loading = true))

        // A one-user list yields eleven rows while loading. Position 0 has view type 2 and binds
        // as a FooterHolder placeholder, not as the user.
        assertEquals(11, adapter.itemCount)
        assertEquals(2, adapter.getItemViewType(0))
        assertTrue(bound(adapter, 0) is FriendRowHolder.FooterHolder)
    }

    @Test
    fun bindingTheThirdRowFromTheEndAsksForMore() {
        val adapter = FriendsAdapter().apply { callbacks = listener }
        adapter.submitState(followers(*Array(5) { user("u$it", "n$it") }))

        // Five users: position 1 does not ask for more, but position 2, the third from the end (5
        // − 3 = 2), asks exactly once.
        bound(adapter, 1)
        assertEquals(0, loadMore)
        bound(adapter, 2)
        assertEquals(1, loadMore)
    }

    @Test
    fun detachedRowReportsNothing() {
        val adapter = FriendsAdapter().apply { callbacks = listener }
        adapter.submitState(followers(user("u1", "Ana")))
        val holder = bound(adapter, 0)
        // After detaching, the holder's follow button is still clickable, but nothing reaches the
        // listener.
        adapter.onViewDetachedFromWindow(holder)

        holder.itemView.findViewById<View>(R.id.followButton).performClick()
        assertTrue(followed.isEmpty())
    }
}
