/*
 * Drives a group screen by turning UI calls into actions dispatched on the shared store, each
 * keyed by the mutable name property as it stands at dispatch time. Name checks, category loading
 * and the creation eligibility check run in coroutines launched on the given scope and context.
 * Each of these catches any Throwable and dispatches it as an error action instead of throwing.
 * State returns to the UI through one GroupIdListener that fetchGroups registers and stop removes.
 * The callbacks from setOnDismiss and onError are kept in fields until stop clears them.
 */
package groups

import app.alerts.model.toUsernameStatus as toNameCheckStatus
import app.alerts.query.FeedSelectors
import app.alerts.subscription.GroupIdListener
import app.group.repository.GroupsDataSource
import app.state2.CreateUCGroupState
import app.state2.FeedsStateId
import app.state2.MainState
import app.state2.UsernameStatus
import app.state2.isNotValid
import app.state3.GroupState.OutputError
import app.state3.GroupState.OutputValidated
import app.state3.GroupState.UpdateInput
import app.state3.GroupState
import app.state3.GroupState.GroupActionState.CategoriesAction
import app.state3.GroupState.GroupActionState.KeyedGroupAction
import app.state3.GroupState.GroupActionState.UpdateCategoryAction
import app.state3.GroupState.GroupActionState.UpdateImageAction
import app.state3.GroupState.GroupActionState.UpdateNameAction
import app.state3.GroupState.GroupActionState.UpdatePinnedItemAction
import app.validation.ValidationRepository
import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.alerts.model.NamedId

abstract class AbstractUCGroupViewModel(

    protected val store: Store<MainState>,

    val scope: CoroutineScope,

    val context: CoroutineContext,

    val repository: GroupsDataSource,

    private val validationRepository: ValidationRepository,

    val query: FeedSelectors

) : GroupsScreen {

    /**
     * State key for this instance; changing it sends later actions to a different key.
     */
    var name: String = ""

    /**
     * Created on the first fetchGroups and kept until stop.
     */
    private var subscriber: GroupIdListener? = null

    /**
     * Filled by setOnDismiss, not by onError.
     */
    var onErrorCallback: ((Throwable?) -> Unit)? = null
        private set

    private var onDoneCallback: (() -> Unit)? = null

    var onFailureCallback: ((Throwable?) -> Unit)? = null
        private set

    override fun clear() {

        store.dispatch(GroupState.GroupActionState.ResetErrorAction(name))
    }

    override fun fetchGroups(groupId: String, callback: ((CreateUCGroupState) -> Unit)) {

        // When a listener already exists, the groupId and callback passed now are ignored and the
        // existing listener is added again.
        val subscriber = this.subscriber ?: GroupIdListener(groupId, callback)

        this.subscriber = subscriber

        store.addSubscriber(subscriber)
    }

    override fun updateImage(groupId: String, image: String) {

        store.dispatch(UpdateImageAction(groupId, image))

        // The dismiss callback is called with no Throwable right after the image action is
        // dispatched.
        onErrorCallback?.invoke(null)
    }

    override fun updateName(name: String) {

        scope.launch(context) {

            try {

                // The parameter shadows the property, so actions are keyed by the property and
                // carry the typed text; both are dispatched before validation, so the text is in
                // state even if validation throws.
                store.dispatch(UpdateInput(this@AbstractUCGroupViewModel.name, name))

                store.dispatch(UpdateNameAction(this@AbstractUCGroupViewModel.name, name))

                val status = validationRepository.validateGroupName(name)

                // A name that fails local validation yields one OutputValidated with that status;
                // a valid one yields two, VERIFYING while findByName suspends and then the status
                // mapped from the summary it returns.
                if (status.isNotValid()) {
                    
                    store.dispatch(OutputValidated(this@AbstractUCGroupViewModel.name, status))

                } else {

                    store.dispatch(OutputValidated(this@AbstractUCGroupViewModel.name, UsernameStatus.VERIFYING))

                    repository.findByName(name).let { groupSummary ->

                        store.dispatch(OutputValidated(this@AbstractUCGroupViewModel.name, groupSummary.toNameCheckStatus()))
                    }
                }

            } catch (throwable: Throwable) {
                
                // A failure at any step, even after VERIFYING was dispatched, ends as OutputError
                // for this key.
                store.dispatch(OutputError(this@AbstractUCGroupViewModel.name, throwable))
            }
        }
    }

    override fun onError(callback: (Throwable?) -> Unit) {
        // Stored in onFailureCallback, a different field from the one setOnDismiss fills.
        this@AbstractUCGroupViewModel.onFailureCallback = callback
    }

    override fun loadCategories() {

        scope.launch(context) {

            try {
                repository.getMyGroups().let { categories ->
                    store.dispatch(CategoriesAction.UpdateCategoriesAction(name, categories))
                }

            } catch (throwable: Throwable) {

                // Category failures are dispatched as ErrorState, not OutputError.
                store.dispatch(GroupState.ErrorState(name, throwable))
            }
        }
    }

    override fun checkCanCreateGroupEligibility() {

        scope.launch(context) {

            try {

                // StartGroupAction is dispatched before both lookups; a failure in
                // getCurrentUserId or getUserGroupsSummary is dispatched as CreateCheckError,
                // otherwise isAllowed becomes canCreate and the detail's value and limit become
                // reason and meta.
                store.dispatch(KeyedGroupAction.StartGroupAction(name))
                val userId = query.getCurrentUserId()
                val summary = repository.getUserGroupsSummary(userId)
                store.dispatch(
                    KeyedGroupAction.CreateCheckSuccess(
                        id = name,
                        canCreate = summary.isAllowed,
                        reason = summary.detail.value,
                        meta = summary.detail.limit
                    )
                )

            } catch (throwable: Throwable) {

                store.dispatch(KeyedGroupAction.CreateCheckError(name, throwable))
            }
        }
    }

    override fun setOnDismiss(callback: (Throwable?) -> Unit) {
        onErrorCallback = callback
    }

    override fun submitGroup(name: String?, imageMime: FeedsStateId?) {

        // The name argument is the pinned item's id; the state key is the group of the feed it is
        // pinned in (the post's actions screen holds an instance that was never started), else the property.
        store.dispatch(UpdatePinnedItemAction(imageMime?.identifier ?: this@AbstractUCGroupViewModel.name, name, imageMime))

        onDoneCallback?.invoke()
    }

    override fun setFilter(category: NamedId) {
        // Only the category's id is stored.
        store.dispatch(UpdateCategoryAction(this@AbstractUCGroupViewModel.name, category.id))
    }

    override fun stop() {

        // After stop, a later fetchGroups builds a new listener, because the field is cleared.
        onErrorCallback = null

        onDoneCallback = null

        onFailureCallback = null

        subscriber?.let(store::removeSubscriber)

        subscriber = null
    }
}
