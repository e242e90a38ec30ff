/*
 * Drives the update of an existing group through the store. start stores the group id as the
 * working name and dispatches a submit start. refresh then looks up the group's settings by that
 * name and sends the update to the repository inside a coroutine. Progress, success and failure
 * are all reported as store actions, with optional callbacks afterwards. refresh depends on start
 * having set name to an existing group's id.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import groups.AbstractUCGroupViewModel as AbstractGroupViewModel
import app.group.repository.GroupsDataSource
import app.state2.MainState
import app.state3.GroupAction.GroupEvent
import app.state3.GroupState
import app.validation.ValidationRepository
import kotlinx.coroutines.launch
import text.TextUtils

class UpdateUCGroupViewModel(
    store: com.mivolor.pj.mobile.common.shared.redux.Store<MainState>,
    scope: kotlinx.coroutines.CoroutineScope,
    context: kotlin.coroutines.CoroutineContext,
    repository: GroupsDataSource,
    validationRepository: ValidationRepository,
    query: FeedSelectors
) : AbstractGroupViewModel(store, scope, context, repository, validationRepository, query) {

    override fun start(group: Group?) {
        // With no group, name falls back to the fixed UPDATED marker, so the error state
        // dispatched below is keyed by that marker.
        name = group?.id ?: "UPDATED"
        if (group != null) {
            // name now equals group.id, and refresh looks the group up by that same name.
            this.store.dispatch(GroupState.SubmitState.SubmitStart(group.id, group))
        } else {
            this.store.dispatch(GroupState.ErrorState(name, Error("Start called on update group with no group to update.")))
        }
    }

    override fun refresh() {
        try {
            // Throws when no settings exist for name. The outer catch turns this into an
            // ErrorState, so refresh never throws to its caller.
            val group: Group = query.getGroupSettings(name)
                ?: throw IllegalStateException("Group is null - did you call start?")

            val description =
                if (group.bio?.let { TextUtils.isUrl(it) } == true) null else group.bio
            // Runs the repository update on the given context within scope. The coroutine has its
            // own try because the outer catch only covers the synchronous lookup above.
            scope.launch(context) {
                try {
                    store.dispatch(GroupEvent.Refresh)
                    store.dispatch(GroupState.SubmitState.SubmitRequest(group))
                    
                    // A missing image, category or pinned item is replaced with an empty string,
                    // so the repository always receives non-null values.
                    val updated = repository.updateGroup(
                        id = group.id,
                        name = group.name,
                        imageData = group.imageUrl ?: "",
                        category = group.category ?: "",
                        pinnedFeedItemId = group.pinnedFeedItemId ?: ""
                    )
                    store.dispatch(GroupState.SubmitState.SubmitSuccess(updated))
                    // After a successful update, null is passed to the error callback if one is
                    // set.
                    onErrorCallback?.invoke(null)
                } catch (e: Throwable) {
                    store.dispatch(GroupState.ErrorState(name, e))
                    // A failure is both stored as an ErrorState keyed by name and handed to the
                    // failure callback, if one is set.
                    onFailureCallback?.invoke(e)
                }
            }
        } catch (e: Throwable) {
            store.dispatch(GroupState.ErrorState(name, e))
        }
    }

    companion object {

    }
}
