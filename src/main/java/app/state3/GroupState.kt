package app.state3

import app.alerts.model.Group
import app.alerts.model.NamedId
import app.state2.FeedsStateId
import app.state2.UsernameStatus
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import redux.Action

/**
 * Actions of user-created groups: the lists of groups (mine, official, trending), joining and
 * leaving, creating and editing a group (keyed by the editor's group id) and the check of a new
 * group's name.
 */
sealed class GroupState : Action {

    /** Clears every user-created group list back to its initial state. */
    object IdleState : GroupState()

    /** A failed create or update of the group keyed by groupId. */
    open class ErrorState(val groupId: String, val error: Throwable) : GroupState()

    /** A failed create: handled as an ErrorState. */
    class Failed(groupId: String, error: Throwable) : ErrorState(groupId, error)

    /** The draft of a group being created, keyed by groupId. */
    sealed class GroupActionState(open val groupId: String) : GroupState() {

        open class StartAction(override val groupId: String) : GroupActionState(groupId)

        data class ResetErrorAction(override val groupId: String) : GroupActionState(groupId)

        data class UpdateImageAction(override val groupId: String, val imgString: String) : GroupActionState(groupId)

        data class UpdateNameAction(override val groupId: String, val name: String) : GroupActionState(groupId)

        data class UpdateCategoryAction(override val groupId: String, val id: String) : GroupActionState(groupId)

        data class UpdatePinnedItemAction(
            override val groupId: String,
            val feedItemId: String?,
            val feedsStateId: FeedsStateId?,
        ) : GroupActionState(groupId) {
            val pinnedFeedItemId: String? get() = feedItemId
        }

        open class SubmitGroupAction(override val groupId: String, val group: Group) : GroupActionState(groupId)

        /** The group was created; the creator has joined it. */
        open class SuccessGroupAction(override val groupId: String, val group: Group) : GroupActionState(groupId)

        sealed class CategoriesAction(groupId: String) : GroupActionState(groupId) {
            data class UpdateCategoriesAction(override val groupId: String, val categories: List<NamedId>) : CategoriesAction(groupId)
        }

        /** Whether the user may create a group, keyed by the editor's id. */
        sealed class KeyedGroupAction(id: String) : GroupActionState(id) {
            data class StartGroupAction(val id: String) : KeyedGroupAction(id)

            data class CreateCheckSuccess(
                val id: String,
                val canCreate: Boolean,
                val reason: CanCreateReasonValue?,
                val meta: Long?,
            ) : KeyedGroupAction(id)

            data class CreateCheckError(val id: String, val error: Throwable) : KeyedGroupAction(id)
        }
    }

    /** The steps of a create as the create screen reports them. */
    object Update {
        class Started(groupId: String) : GroupActionState.StartAction(groupId)

        class Submitting(groupId: String, group: Group) : GroupActionState.SubmitGroupAction(groupId, group)

        class Submitted(groupId: String, group: Group) : GroupActionState.SuccessGroupAction(groupId, group)
    }

    /** Editing an existing group. */
    sealed class SubmitState : GroupState() {
        data class SubmitStart(val groupId: String, val existingGroup: Group) : SubmitState()

        data class SubmitRequest(val group: Group) : SubmitState()

        data class SubmitSuccess(val group: Group) : SubmitState()
    }

    /** Joining (currentValue false) or leaving (currentValue true) a group. */
    sealed class ToggleState : GroupState() {
        data class ToggleUpdate(val group: Group, val currentValue: Boolean) : ToggleState()

        data class ToggleSuccess(val groupId: String) : ToggleState()

        data class ToggleError(val error: Throwable) : ToggleState()
    }

    /** The official groups. */
    sealed class ListState : GroupState() {
        sealed class ListResult : ListState() {
            object ListLoading : ListResult()

            data class ListSuccess(val groups: List<Group>) : ListResult()

            data class ListError(val error: Throwable) : ListResult()
        }
    }

    /** The user's own groups. */
    sealed class FetchState : GroupState() {
        sealed class FetchResult : FetchState() {
            object FetchLoading : FetchResult()

            data class FetchSuccess(val groups: List<Group>) : FetchResult()

            data class FetchError(val error: Throwable) : FetchResult()
        }
    }

    /** The trending groups. */
    sealed class CategoryState : GroupState() {
        sealed class CategoryResult : CategoryState() {
            object CategoryLoading : CategoryResult()

            data class CategorySuccess(val groups: List<Group>) : CategoryResult()

            data class CategoryError(val error: Throwable) : CategoryResult()
        }
    }

    // The check of a group name, keyed by groupId.
    data class Start(val groupId: String, val userId: String, val username: String) : GroupState()

    data class Success(val groupId: String, val userId: String, val username: String) : GroupState()

    data class Error(val groupId: String, val error: Throwable) : GroupState()

    data class Reset(val groupId: String, val timestamp: Long) : GroupState()

    data class OutputError(val groupId: String, val error: Throwable?) : GroupState()

    data class OutputValidated(val groupId: String, val output: UsernameStatus) : GroupState()

    data class UpdateInput(val groupId: String, val input: String) : GroupState()
}
