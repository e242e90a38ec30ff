/*
 * Drives creation of a group through the shared store. start names the store entry and announces
 * the flow. refresh reads the group's settings back from the store under that name and submits
 * them to the repository in a coroutine, and stop tears down. Each stage is reported as a store
 * dispatch keyed by name, and the outcome also reaches onFailureCallback. start must run before
 * refresh, because refresh looks up the settings under the name that start set.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import groups.AbstractUCGroupViewModel as AbstractGroupViewModel
import app.group.repository.GroupsDataSource
import app.state2.MainState
import app.state3.GroupAction
import app.state3.GroupState
import app.validation.ValidationRepository
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CreateGroupViewModel(
    store: Store<MainState>,
    scope: CoroutineScope,
    context: CoroutineContext,
    repository: GroupsDataSource,
    validationRepository: ValidationRepository,
    query: FeedSelectors
) : AbstractGroupViewModel(store, scope, context, repository, validationRepository, query) {

    private var job: Job? = null

    override fun refresh() {
        try {
            // While job is active, refresh returns at once; stop() sets it back to null.
            if (job?.isActive == true) return
            val group = query.getGroupSettings(name)
            // Throws IllegalStateException when no settings exist under name. The outer catch
            // turns that into a Failed dispatch without calling onFailureCallback.
            checkNotNull(group) { "Group is null - did you call start?" }
            job = scope.launch(context) {
                try {
                    store.dispatch(GroupAction.Create.Submitted)
                    store.dispatch(GroupState.Update.Submitting(name, group))
                    var result: Group? = null
                    val categoryId = group.category
                    if (categoryId != null) {
                        // The chosen cover (the group's image) is sent as imageData; a missing one as an empty string.
                        result = repository.createGroup(group.name, group.imageUrl ?: "", categoryId)
                        store.dispatch(GroupState.Update.Submitted(name, result!!))
                        // On success the failure callback is called with null; on error it
                        // receives the exception.
                        onFailureCallback?.invoke(null)
                        return@launch
                    }
                    // Reached only when category is null. result is still null, so check throws
                    // and the inner catch reports Failed with this message.
                    check(result != null) { "Group category is null" }
                } catch (e: Throwable) {
                    store.dispatch(GroupState.Failed(name, e))
                    onFailureCallback?.invoke(e)
                }
            }
        } catch (e: Throwable) {
            store.dispatch(GroupState.Failed(name, e))
        }
    }

    override fun start(group: Group?) {
        // A group with id 42 gives the name "42"; a null group or a null id gives "CREATED".
        val uniqueId = group?.id?.toString() ?: "CREATED"
        name = uniqueId
        store.dispatch(GroupState.Update.Started(name))
        store.dispatch(GroupAction.Create.Started)
    }

    override fun stop() {
        super.stop()
        job = null
    }

    companion object
}
