/*
 * Drives FriendsAdapter directly. A TopFriendsState goes through TopFriendsViewState into
 * submitState, and view types are mapped back to SlotType by ordinal. Holders are created,
 * attached and bound by hand, so clicks on their views reach a listener that records each call as
 * a string in order.
 */
package friends

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.state2.TopFriendsState
import com.jalromex.popjam.R
import feed.ui.TopFriendsViewState
import feed.ui.TopFriendsViewState.SlotType.ADD
import feed.ui.TopFriendsViewState.SlotType.EMPTY
import feed.ui.TopFriendsViewState.SlotType.FRIEND
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.fake

/** The profile's top friends strip: which slots it shows and what a tap on each reports. */
@RunWith(RobolectricTestRunner::class)
class FriendsAdapterTest {

    private fun user(id: String, name: String): User2 = fake("getId" to id, "getName" to name)

    /**
     * This parent is used only to create the holders; it is never shown.
     */
    private val parent = FrameLayout(ApplicationProvider.getApplicationContext())
    private val calls = mutableListOf<String>()
    private val listener = object : FriendViewHolder.ActionListener {
        override fun onAddClick() { calls += "add" }
        override fun onFriendToggled(userId: String) { calls += "toggle $userId" }
        override fun onFriendSelected(userId: String) { calls += "open $userId" }
    }

    private fun adapter(state: TopFriendsState) = FriendsAdapter().apply {
        listener = this@FriendsAdapterTest.listener
        submitState(TopFriendsViewState(state))
    }

    private fun types(adapter: FriendsAdapter) = (0 until adapter.itemCount).map {
        // This relies on getItemViewType returning the ordinal of a SlotType.
        TopFriendsViewState.SlotType.values()[adapter.getItemViewType(it)]
    }

    private fun bound(adapter: FriendsAdapter, position: Int): FriendViewHolder {
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onViewAttachedToWindow(holder)
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    @Test
    fun ownProfileShowsFriendsThenAddThenEmptySlots() {
        val adapter = adapter(TopFriendsState(isLoggedInUser = true, users = listOf(user("a", "Ana"), user("b", "Ben"))))

        // On the user's own profile, two friends come first, then one add slot, then two empty
        // slots: five in all.
        assertEquals(listOf(FRIEND, FRIEND, ADD, EMPTY, EMPTY), types(adapter))

        val friend = bound(adapter, 1)
        assertEquals("Ben", friend.itemView.findViewById<TextView>(R.id.title).text.toString())
        // Clicking a friend's image opens that friend, and clicking the add slot's whole item
        // reports add.
        friend.itemView.findViewById<android.view.View>(R.id.image).performClick()
        bound(adapter, 2).itemView.performClick()
        assertEquals(listOf("open b", "add"), calls)
    }

    @Test
    fun anotherUsersProfileShowsOnlyTheFriends() {
        val adapter = adapter(TopFriendsState(isLoggedInUser = false, users = listOf(user("a", "Ana"))))

        // On another user's profile there is no add slot and no empty slot.
        assertEquals(listOf(FRIEND), types(adapter))
    }

    @Test
    fun whileEditingATapOnAFriendTogglesIt() {
        val adapter = adapter(TopFriendsState(isLoggedInUser = true, isEditing = true, users = listOf(user("a", "Ana"))))

        val friend = bound(adapter, 0)
        // In edit mode, both the image and the button toggle the friend.
        friend.itemView.findViewById<android.view.View>(R.id.image).performClick()
        friend.itemView.findViewById<android.view.View>(R.id.button).performClick()
        assertEquals(listOf("toggle a", "toggle a"), calls)
    }

    @Test
    fun loadingShowsNoSlots() {
        // While loading there are zero slots, even on the user's own profile.
        assertEquals(0, adapter(TopFriendsState(isLoggedInUser = true, isLoading = true)).itemCount)
    }
}
