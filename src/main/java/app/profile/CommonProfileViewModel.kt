/*
 * Bridges the profile screen to a redux store: profile loads, memory requests and stored users
 * become dispatched events stamped with the current time, while current-user facts are read
 * through FeedSelectors. loadProfile and getUser run on the given scope and context. loadProfile
 * reports its outcome only through ShowUser and UserLoadStart events, followed by UserLoadSuccess
 * or UserLoadError, which reach the screen through the listener registered by subscribe.
 */
package app.profile

import app.alerts.model.User2 as User
import app.alerts.query.FeedSelectors
import app.alerts.subscription.UserItemListener
import app.copy.withGraduated
import app.copy.withParentalEmailCaptured
import app.redux2.DeltaSubscriber
import search.SearchRepository
import app.state2.MainState
import app.state2.ProfileState
import app.state3.ProfileEvent
import app.state3.ProfileEvent.ShowUser
import app.state3.ProfileEvent.UserLoad.UserLoadError
import app.state3.ProfileEvent.UserLoad.UserLoadStart
import app.state3.ProfileEvent.UserLoad.UserLoadSuccess
import app.user2.UserRepository
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonProfileViewModel(
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val userRepository: UserRepository,
    private val searchRepository: SearchRepository,
    private val calendarUtils: CalendarUtils
) : ProfileViewModel {

    /**
     * Created on the first subscribe and kept afterwards; unsubscribe removes it from the store
     * but does not clear it, so a later subscribe re-adds the same listener with the first userId
     * and callback.
     */
    private var subscriber: DeltaSubscriber? = null

    override fun requestUser(userId: String) {
        calendarUtils.getCurrentTimeMillis()
            .let { ProfileEvent.MemoryLoad(userId, it) }
            .also { store.dispatch(it) }
    }

    override fun subscribe(userId: () -> String, callback: (ProfileState) -> Unit) {
        subscriber = subscriber ?: UserItemListener(userId, callback)
        subscriber?.let { store.addSubscriber(it) }
    }

    override fun unsubscribe() {
        subscriber?.let { store.removeSubscriber(it) }
    }

    override fun isLoggedIn(): Boolean {
        return query.isCurrentUserParentalEmailCaptured() ?: false
    }

    override fun isBlocked(userId: String): Boolean {
        return query.isCurrentUser(userId)
    }

    override fun isVerified(): Boolean {
        return query.getCurrentUserFlag() ?: false
    }

    override fun getCurrentUserId(): String? {
        return query.getCurrentUserId()
    }

    override fun loadProfile(userId: String) {
        scope.launch(context) {
            try {
                store.dispatch(ShowUser(userId, calendarUtils.getCurrentTimeMillis()))
                store.dispatch(UserLoadStart(userId, calendarUtils.getCurrentTimeMillis()))
                // The logged-in user is fetched with its token and merged with graduated and
                // parentalEmailCaptured from the stored settings; any other id goes through
                // getUserById.
                val user = if (query.getCurrentUserId() == userId) {
                    // A missing current user becomes a Throwable, which the catch turns into
                    // UserLoadError.
                    val loggedInUser = query.getCurrentUser() ?: throw Throwable("Logged User Not Found")
                    val userSettings = query.getCurrentUserSettings()
                    userRepository.getCurrentUser(loggedInUser.token).withGraduated(userSettings?.graduated)
                        .withParentalEmailCaptured(userSettings?.parentalEmailCaptured)
                } else {
                    userRepository.getUserById(userId)
                }
                store.dispatch(UserLoadSuccess(userId, calendarUtils.getCurrentTimeMillis(), user))
            } catch (e: Throwable) {
                store.dispatch(UserLoadError(userId, calendarUtils.getCurrentTimeMillis(), e))
            }
        }
    }

    override fun getUser(username: String, callback: (User?) -> Unit) {
        scope.launch(context) {
            try {
                // An empty username returns null without searching; a search that throws also
                // yields null, and otherwise the callback gets the first match, or null when there
                // are no results.
                if(username.isEmpty())
                    return@launch callback.invoke(null)

                val result = searchRepository.searchUsers(username)
                callback.invoke(result.firstOrNull())
            } catch (e: Throwable) {
                callback.invoke(null)
            }
        }
    }

    override fun storeUser(user: User) {
        // Uses the same success event as loadProfile, keyed by user.id.
        store.dispatch(UserLoadSuccess(user.id, calendarUtils.getCurrentTimeMillis(), user))
    }

}
