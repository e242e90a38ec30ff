/*
 * Connects follower and following screens to a redux store of MainState. Follow-mode changes and
 * follower removal are dispatched as UserEvent actions at once, while list loads run as coroutines
 * on the given scope and context and end by dispatching a result event. The last loaded id and the
 * follow status are read through FeedSelectors, and fetches go through FriendsRepository. One
 * UserLookupHandler receives state callbacks from the store.
 */
package viewmodels.friends

import app.alerts.query.FeedSelectors
import app.alerts.subscription.UserLookupHandler
import app.friends.repository.FriendsRepository
import app.state2.FollowersState
import app.state2.MainState
import app.state3.UserEvent
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonFollowersViewModel : FollowersViewModel {

    private val store: Store<MainState>
    private val query: FeedSelectors
    private val scope: CoroutineScope
    private val context: CoroutineContext
    private val friendsRepository: FriendsRepository

    /**
     * Created on the first subscribe and kept afterwards; unsubscribe removes it from the store
     * but does not clear this field, so a later subscribe re-adds the same handler with its first
     * user id and callback.
     */
    private var subscriber: UserLookupHandler? = null

    constructor(
        store: Store<MainState>,
        query: FeedSelectors,
        scope: CoroutineScope,
        context: CoroutineContext,
        friendsRepository: FriendsRepository
    ) {
        this.store = store
        this.query = query
        this.scope = scope
        this.context = context
        this.friendsRepository = friendsRepository
    }

    override fun unsubscribe() {
        subscriber?.let { store.removeSubscriber(it) }
    }

    override fun subscribe(getUserId: () -> String, success: (FollowersState) -> Unit) {
        if (subscriber == null) {
            // getUserId is called once here, so the handler holds a fixed id rather than the
            // function.
            subscriber = UserLookupHandler(
                userId = getUserId(),
                onResult = success
            )
        }
        store.addSubscriber(subscriber!!)
    }


    override fun updateFollowMode(userId: String, followMode: FollowersState.FollowMode) {
        store.dispatch(UserEvent.UserSwitch(userId, followMode))
    }

    override fun removeFollower(userId: String) {
        store.dispatch(UserEvent.UserReset(userId))
    }

    override fun loadFollowers(userId: String) {
        scope.launch(context) {
            try {
                // A missing last id is passed on to the repository as an empty string.
                val lastId = query.getFollowersLastId(userId).orEmpty()
                val users = friendsRepository.getFollowers(userId, lastId)
                store.dispatch(UserEvent.UserListResult.FollowersLoaded(userId, users, null))
            } catch (throwable: Throwable) {
                // A failure in either the lookup or the fetch is reported through the same result
                // event, with an empty list and the throwable, so reducers see one event type
                // either way.
                store.dispatch(UserEvent.UserListResult.FollowersLoaded(userId, emptyList(), throwable))
            }
        }
    }

    override fun getFollowMode(userId: String): FollowersState.FollowMode {
        return query.getFollowStatus(userId)
    }

    override fun loadFollowing(userId: String) {
        scope.launch(context) {
            try {
                val lastId = query.getFollowingLastId(userId).orEmpty()
                val users = friendsRepository.getFollowing(userId, lastId)
                store.dispatch(UserEvent.UserListResult.FollowingLoaded(userId, users, null))
            } catch (throwable: Throwable) {
                store.dispatch(UserEvent.UserListResult.FollowingLoaded(userId, emptyList(), throwable))
            }
        }
    }
}
