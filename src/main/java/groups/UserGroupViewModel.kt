/*
 * Handles the current user's group list and leaving a group, turning repository calls into store
 * dispatches. Work runs in coroutines launched on scope with context. Results come back both as
 * store actions and through the callbacks set by setOnFinished and setOnFailure. setOnGroupLoaded
 * attaches a store subscriber, and save detaches it again and clears both callbacks.
 */
package groups

import app.alerts.query.FeedSelectors
import app.alerts.subscription.ItemIdDeltaMapHandler
import app.group.repository.GroupsRepository
import app.state2.MainState
import app.state2.UserGroupsState
import app.state3.GroupAction.SelectionAction.ConfirmationAction
import app.state3.GroupAction.SelectionAction.GroupsLoad
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserGroupViewModel(
    private val store: Store<MainState>,
    private val scope: CoroutineScope,
    private val context: CoroutineContext,
    private val repository: GroupsRepository,
    private val query: FeedSelectors
) : UpdateGroupActions {

    /**
     * Created once and then reused, so a later setOnGroupLoaded keeps the first callback but
     * registers the same handler with the store again.
     */
    private var subscriber: ItemIdDeltaMapHandler? = null
    private var successCallback: (() -> Unit)? = null
    private var errorCallback: ((Throwable) -> Unit)? = null

    override fun save() {
        // The callbacks are read only when a coroutine finishes, so clearing them here silences
        // any removal still in flight.
        successCallback = null
        errorCallback = null
        subscriber?.let {
            store.removeSubscriber(it)
        }
        subscriber = null
    }

    override fun setOnGroupLoaded(callback: (UserGroupsState) -> Unit) {
        if (subscriber == null) {
            subscriber = ItemIdDeltaMapHandler(callback)
        }
        subscriber?.let {
            store.addSubscriber(it)
        }
    }

    override fun setOnFailure(callback: (Throwable) -> Unit) {
        errorCallback = callback
    }

    override fun cancel() {
        store.dispatch(ConfirmationAction.SkipConfirmation)
    }

    override fun setOnFinished(callback: () -> Unit) {
        successCallback = callback
    }

    /**
     * Removes the current user from group id. State goes CancelConfirmation, then ConfirmSelection or Error,
     * and only then does the matching callback run.
     */
    override fun setTitle(id: String) {
        scope.launch(context) {
            try {
                // The user id is fetched before any dispatch, so if this throws, the state goes
                // straight to Error without CancelConfirmation.
                val userId = query.getCurrentUserId()
                store.dispatch(ConfirmationAction.CancelConfirmation)
                repository.removeFromGroup(userId, id)
                store.dispatch(ConfirmationAction.ConfirmSelection(id))
                successCallback?.invoke()
            } catch (e: Throwable) {
                store.dispatch(ConfirmationAction.Error(e))
                errorCallback?.invoke(e)
            }
        }
    }

    override fun edit() {
        store.dispatch(ConfirmationAction.DismissConfirmation)
    }

    override fun load() {
        scope.launch(context) {
            try {
                val userId = query.getCurrentUserId()
                // GroupsIdle is sent before the fetch. The outcome then follows as Success,
                // carrying the repository's result, or as Error. No callback runs in this path.
                store.dispatch(GroupsLoad.GroupsIdle)
                val result = repository.getUserGroups(userId)
                store.dispatch(GroupsLoad.Success(result))
            } catch (e: Throwable) {
                store.dispatch(GroupsLoad.Error(e))
            }
        }
    }
}
