/*
 * Keeps per-group draft state for creating or editing a group, as a map from group id to
 * CreateUCGroupState. reduce routes each action type to one helper. Each helper looks up the entry
 * for the action's group id, falls back to a fresh CreateUCGroupState for that id when none
 * exists, and stores a copied state with plusEntry, so an action for an unknown id adds an entry.
 * The state covers the group being edited, submission flags, a creation error, name validation
 * state and creation eligibility. Actions not listed leave the map as it was.
 */
package app.reducer

import app.copy.LocalGroup
import app.copy.withCategory
import app.copy.withImageSrc
import app.copy.withName
import app.copy.withPinnedFeedItemId
import app.state2.CreateUCGroupState
import app.state2.MainState
import app.state2.UpdateUCGroupNameState
import app.state3.GroupState.GroupActionState.CategoriesAction.UpdateCategoriesAction
import app.state3.GroupState.GroupActionState.KeyedGroupAction.CreateCheckError
import app.state3.GroupState.GroupActionState.KeyedGroupAction.CreateCheckSuccess
import app.state3.GroupState.GroupActionState.KeyedGroupAction.StartGroupAction
import app.state3.GroupState.GroupActionState.ResetErrorAction
import app.state3.GroupState.GroupActionState.StartAction
import app.state3.GroupState.GroupActionState.SubmitGroupAction
import app.state3.GroupState.GroupActionState.SuccessGroupAction
import app.state3.GroupState.GroupActionState.UpdateCategoryAction
import app.state3.GroupState.GroupActionState.UpdateImageAction
import app.state3.GroupState.GroupActionState.UpdateNameAction
import app.state3.GroupState.GroupActionState.UpdatePinnedItemAction
import app.state3.GroupState.SubmitState.SubmitStart
import app.state3.GroupState.SubmitState.SubmitSuccess
import app.state3.GroupState.ErrorState
import app.state3.GroupState.Error
import app.state3.GroupState.OutputError
import app.state3.GroupState.OutputValidated
import app.state3.GroupState.Reset
import app.state3.GroupState.Start
import app.state3.GroupState.Success
import app.state3.GroupState.UpdateInput
import app.util.plusEntry
import com.mivolor.pj.mobile.common.shared.models.pojos.CanCreateReasonValue
import redux.Action
import redux.Reducer

class ProfileMapReducer: Reducer<MainState, Map<String, CreateUCGroupState>> {

    private fun clearError(
        old: Map<String, CreateUCGroupState>,
        action: ResetErrorAction
    ): Map<String, CreateUCGroupState> {
        // An unknown id still gains an entry here: a default state whose error is cleared.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(error = null))
    }

    private fun startDraft(
        old: Map<String, CreateUCGroupState>,
        action: StartAction): Map<String, CreateUCGroupState> {
        // Replaces the group with an empty LocalGroup and resets the submit flags, the error and
        // the name state. Categories and eligibility carry over from the earlier entry for this
        // id.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(
            group = LocalGroup(),
            isSubmitting = false,
            hasSubmitted = false,
            error = null,
            nameState = UpdateUCGroupNameState()
        ))
    }

    private fun setCategories(
        old: Map<String, CreateUCGroupState>,
        action: UpdateCategoriesAction
    ): Map<String, CreateUCGroupState> {
        // Stores the fetched categories so that later UpdateCategoryAction lookups can turn a
        // category id into a name.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(categories = action.categories))
    }

    private fun markSubmitting(
        old: Map<String, CreateUCGroupState>,
        action: SubmitGroupAction
    ): Map<String, CreateUCGroupState> {
        // Stores the group being sent and sets isSubmitting. hasSubmitted and error are left as
        // they were.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(
            group = action.group,
            isSubmitting = true
        ))
    }

    private fun markSubmitted(
        old: Map<String, CreateUCGroupState>,
        action: SuccessGroupAction
    ): Map<String, CreateUCGroupState> {
        // Replaces the local draft with the group the action carries, and flips the flags from
        // submitting to submitted.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(
            isSubmitting = false,
            hasSubmitted = true,
            group = action.group
        ))
    }

    // Maps the error message of a failed creation to the reason shown to the user
    private fun setCreateError(old: Map<String, CreateUCGroupState>, action: ErrorState): Map<String, CreateUCGroupState> {
        // Matching uses exact message strings. Any other message, including a null one, falls
        // through to GENERIC_ERROR. Every branch sets isSubmitting to false.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, when (action.error.message) {
            "UserTooNew" -> oldState.copy(isSubmitting = false, error = CanCreateReasonValue.USER_TOO_NEW)
            "CooldownNotReached" -> oldState.copy(isSubmitting = false, error = CanCreateReasonValue.COOLDOWN_NOT_REACHED)
            "CommunityLimitReached" -> oldState.copy(isSubmitting = false, error = CanCreateReasonValue.GROUP_LIMIT_REACHED)
            else -> oldState.copy(isSubmitting = false, error = CanCreateReasonValue.GENERIC_ERROR)
        })
    }

    private fun setCategory(
        old: Map<String, CreateUCGroupState>,
        action: UpdateCategoryAction
    ): Map<String, CreateUCGroupState> {
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        // Finds the category by id in the stored categories list. If none matches, withCategory
        // receives null. If group is null it stays null, so a category change before startDraft or
        // startUpdate has set a group alters nothing.
        val category = oldState.categories.firstOrNull { it.id == action.id }
        return old.plusEntry(action.groupId, oldState.copy(group = oldState.group?.withCategory(category?.name)))
    }

    private fun setImage(
        old: Map<String, CreateUCGroupState>,
        action: UpdateImageAction
    ): Map<String, CreateUCGroupState> {
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        // Like setName and setPinnedItem, this only changes an existing group. With a null group,
        // the entry is written back with the same values.
        return old.plusEntry(action.groupId, oldState.copy(group = oldState.group?.withImageSrc(action.imgString)))
    }

    private fun setName(
        old: Map<String, CreateUCGroupState>,
        action: UpdateNameAction
    ): Map<String, CreateUCGroupState> {
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(group = oldState.group?.withName(action.name)))
    }

    private fun setNameError(old: Map<String, CreateUCGroupState>, action: Error): Map<String, CreateUCGroupState> {
        // Unlike setNameOutputError, this also ends processing by setting isProcessing to false.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(nameState = oldState.nameState.copy(error = action.error, isProcessing = false)))
    }

    private fun setNameInput(old: Map<String, CreateUCGroupState>, action: UpdateInput): Map<String, CreateUCGroupState> {
        // Only the raw input is stored. Output, error and isProcessing keep their values until a
        // validation or result action arrives.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(nameState = oldState.nameState.copy(input = action.input)))
    }

    private fun setNameOutputError(
        old: Map<String, CreateUCGroupState>,
        action: OutputError
    ) : Map<String, CreateUCGroupState> {
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                nameState = oldState.nameState.copy(error = action.error))
        )
    }

    private fun setNameOutput(
        old: Map<String, CreateUCGroupState>,
        action: OutputValidated
    ) : Map<String, CreateUCGroupState> {
        // A validated output replaces the previous one and clears any earlier name error.
        // isProcessing is not changed here.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                nameState = oldState.nameState.copy(
                    output = action.output,
                    error = null
                )
            )
        )
    }

    private fun resetNameState(
        old: Map<String, CreateUCGroupState>,
        action: Reset
    ) : Map<String, CreateUCGroupState> {
        // Replaces the name state as a whole and keeps only the action's timestamp. Input, output,
        // error and isProcessing go back to the defaults of UpdateUCGroupNameState.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                nameState = UpdateUCGroupNameState(timestamp = action.timestamp)
            )
        )
    }

    private fun markNameProcessing(old: Map<String, CreateUCGroupState>, action: Start): Map<String, CreateUCGroupState> {
        // isProcessing stays true until a Success or Error action for the same group id sets it
        // back to false.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                nameState = oldState.nameState.copy(isProcessing = true)
            )
        )
    }

    private fun markNameSuccess(old: Map<String, CreateUCGroupState>, action: Success): Map<String, CreateUCGroupState> {
        // Clears the name error and ends processing. Input and output stay as they are.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                nameState = oldState.nameState.copy(error = null, isProcessing = false)
            )
        )
    }

    private fun setPinnedItem(old: Map<String, CreateUCGroupState>, action: UpdatePinnedItemAction): Map<String, CreateUCGroupState> {
        // Sets the pinned feed item on the current group. A null group stays null.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(
            group = oldState.group?.withPinnedFeedItemId(action.feedItemId)
        ))
    }

    private fun startUpdate(
        old: Map<String, CreateUCGroupState>,
        action: SubmitStart
    ): Map<String, CreateUCGroupState> {
        // Seeds the draft with the existing group instead of an empty LocalGroup, and resets
        // isSubmitting, the error and the name state. hasSubmitted and categories are left as they
        // were.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(action.groupId, oldState.copy(
            group = action.existingGroup,
            isSubmitting = false,
            error = null,
            nameState = UpdateUCGroupNameState()
        ))
    }

    private fun markUpdateSubmitted(
        old: Map<String, CreateUCGroupState>,
        action: SubmitSuccess
    ): Map<String, CreateUCGroupState> {
        // The key comes from the returned group's own id rather than a groupId field on the
        // action. An entry is created under that id if none exists.
        val oldState = old[action.group.id] ?: CreateUCGroupState(action.group.id)
        return old.plusEntry(action.group.id, oldState.copy(
            group = action.group,
            isSubmitting = false,
            hasSubmitted = true
        ))
    }

    private fun setEligibilityError(
        old: Map<String, CreateUCGroupState>,
        action: CreateCheckError
    ): Map<String, CreateUCGroupState> {
        // A failed check reports canCreate as false, with GENERIC_ERROR as the reason and no meta,
        // and keeps the error from the action.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                ucGroupCreationEligibility = oldState.ucGroupCreationEligibility.copy(
                    isLoading = false,
                    canCreate = false,
                    reason = CanCreateReasonValue.GENERIC_ERROR,
                    meta = null,
                    error = action.error
                )
            )
        )
    }

    private fun markEligibilityLoading(
        old: Map<String, CreateUCGroupState>,
        action: StartGroupAction
    ): Map<String, CreateUCGroupState> {
        // While the check loads, canCreate is false and reason and meta are cleared, so no result
        // from an earlier check remains. The error field is not touched.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                ucGroupCreationEligibility = oldState.ucGroupCreationEligibility.copy(
                    isLoading = true,
                    canCreate = false,
                    reason = null,
                    meta = null
                )
            )
        )
    }

    private fun setEligibility(
        old: Map<String, CreateUCGroupState>,
        action: CreateCheckSuccess
    ): Map<String, CreateUCGroupState> {
        // Takes canCreate, reason and meta straight from the action, ends loading, and clears any
        // stored error.
        val oldState = old[action.groupId] ?: CreateUCGroupState(action.groupId)
        return old.plusEntry(
            action.groupId, oldState.copy(
                ucGroupCreationEligibility = oldState.ucGroupCreationEligibility.copy(
                    isLoading = false,
                    canCreate = action.canCreate,
                    reason = action.reason,
                    meta = action.meta,
                    error = null
                )
            )
        )
    }

    override fun reduce(context: MainState): (old: Map<String, CreateUCGroupState>, action: Action) -> Map<String, CreateUCGroupState> {
        // context is not read. The when tests types in the order written, so if one listed action
        // class extended another, the earlier branch would handle it.
        return { old, action ->
            when (action) {
                is StartAction -> startDraft(old, action)
                is ResetErrorAction -> clearError(old, action)
                is UpdateImageAction -> setImage(old, action)
                is UpdateNameAction -> setName(old, action)
                is UpdateCategoryAction -> setCategory(old, action)
                is UpdatePinnedItemAction -> setPinnedItem(old, action)
                is SubmitGroupAction -> markSubmitting(old, action)
                is SuccessGroupAction -> markSubmitted(old, action)
                is SubmitStart -> startUpdate(old, action)
                is SubmitSuccess -> markUpdateSubmitted(old, action)
                is ErrorState -> setCreateError(old, action)
                is UpdateCategoriesAction -> setCategories(old, action)
                is Reset -> resetNameState(old, action)
                is UpdateInput -> setNameInput(old, action)
                is OutputValidated -> setNameOutput(old, action)
                is OutputError -> setNameOutputError(old, action)
                is Start -> markNameProcessing(old, action)
                is Success -> markNameSuccess(old, action)
                is Error -> setNameError(old, action)
                is StartGroupAction -> markEligibilityLoading(old, action)
                is CreateCheckError -> setEligibilityError(old, action)
                is CreateCheckSuccess -> setEligibility(old, action)
                else -> old
            }
        }
    }
}
