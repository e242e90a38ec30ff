/*
 * Drives the top-friends UI through a redux store of MainState and stamps every event with the
 * current time from CalendarUtils. Loading dispatches a start event, then either success with the
 * fetched users or an error with the throwable. Delete and add build the new list from the store's
 * current snapshot, so they do nothing for a user whose top-friends entry is absent, and both
 * swallow failures without dispatching an error. One listener is registered at a time, and
 * unsubscribe clears it so the next subscribe builds a fresh one.
 */
package viewmodels.friends

import app.alerts.model.User2
import app.alerts.subscription.TopFriendsListener as UserItem1Listener
import app.friends.repository.FriendsRepository
import app.state2.MainState
import app.state2.TopFriendsState
import app.state3.ProfileEvent
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Keeps each user's top-friends list in the store. Deleting dispatches the new list first, then
 * persists the ids through the repository; adding persists first, then dispatches.
 */
class CommonTopFriendsViewModel : TopFriendsViewModel {

    private val store: Store<MainState>
    private val scope: CoroutineScope
    private val context: CoroutineContext
    private val friendsRepository: FriendsRepository
    private val calendarUtils: CalendarUtils

    /**
     * Cleared on unsubscribe, so the next subscribe builds a new listener around the latest
     * getUserId and success; without an unsubscribe in between, the first listener is reused.
     */
    private var subscriber: UserItem1Listener? = null

    constructor(
        store: Store<MainState>,
        scope: CoroutineScope,
        context: CoroutineContext,
        friendsRepository: FriendsRepository,
        calendarUtils: CalendarUtils
    ) {
        this.store = store
        this.scope = scope
        this.context = context
        this.friendsRepository = friendsRepository
        this.calendarUtils = calendarUtils
    }

    override fun unsubscribe() {
        subscriber?.let { store.removeSubscriber(it) }
        subscriber = null
    }

    override fun subscribe(getUserId: () -> String, success: (TopFriendsState) -> Unit) {
        if (subscriber == null) {
            // The listener gets the getUserId function itself, not its result.
            subscriber = UserItem1Listener(
                userId = getUserId,
                onResult = success
            )
        }
        store.addSubscriber(subscriber!!)
    }


    private fun calendarNow() = calendarUtils.getCurrentTimeMillis()

    override fun setTopFriendsUpdated(userId: String) {
        store.dispatch(ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadBegin(userId, calendarNow()))
    }

    override fun deleteTopFriend(userId: String, friendId: String) {
        scope.launch(context) {
            try {
                // Example: users a, b, c with friendId b give a, c. An id that is not in the list
                // leaves it unchanged, but the list is still dispatched and saved.
                val topFriendsList = store.current.topFriendsState[userId]?.users?.filter {it.id != friendId }
                if (topFriendsList == null)
                    return@launch
                val topFriendIds = topFriendsList.map { it.id }
                // The store shows the removal before saving, so if updateTopFriends throws, the
                // state keeps the shortened list and no event reports the failure.
                store.dispatch(ProfileEvent.UsersLoad.UsersLoadSuccess(userId, calendarNow(), topFriendsList))
                friendsRepository.updateTopFriends(userId, topFriendIds)
            } catch (throwable: Throwable) {
                // failures are ignored
            }
        }
    }

    override fun loadTopFriends(userId: String) {
        scope.launch(context) {
            try {
                store.dispatch(ProfileEvent.UsersLoad.UsersLoadStart(userId, calendarNow()))
                val users = friendsRepository.getTopFriends(userId)
                store.dispatch(ProfileEvent.UsersLoad.UsersLoadSuccess(userId, calendarNow(), users))
            } catch (throwable: Throwable) {
                store.dispatch(ProfileEvent.UsersLoad.UsersLoadError(userId, calendarNow(), throwable))
            }
        }
    }

    override fun addTopFriend(userId: String, friend: User2) {
        scope.launch(context) {
            try {
                val topFriendsList = store.current.topFriendsState[userId]?.users
                val topFriendIds = topFriendsList?.map { it.id }
                if (topFriendsList == null || topFriendIds == null)
                    return@launch
                // A new friend is appended at the end: a, b plus c gives a, b, c, while adding b
                // again keeps a, b.
                val newTopFriends = if (!topFriendIds.contains(friend.id)) topFriendsList + listOf(friend) else topFriendsList
                val newTopFriendIds = newTopFriends.map { it.id }
                // Persists only when the id list actually changed. The success event below is
                // dispatched either way, unless saving throws.
                if(newTopFriendIds != topFriendIds)
                    friendsRepository.updateTopFriends(userId, newTopFriendIds)
                // When saving throws, this line is skipped and the store keeps the old list.
                store.dispatch(ProfileEvent.UsersLoad.UsersLoadSuccess(userId, calendarNow(), newTopFriends))
            } catch (throwable: Throwable) {
                // failures are ignored
            }
        }
    }

    override fun clearTopFriends(userId: String) {
        store.dispatch(ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadEnd(userId, calendarNow()))
    }
}
