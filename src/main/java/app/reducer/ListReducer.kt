/*
 * Keeps MainGroupState, which has a user half (saved groups, loading and delete flags, error) and
 * a join half (groups offered for joining, submitting flag, error). reduce sends each matched
 * action to one private helper, which returns a copied state. Some helpers build a fresh
 * UserGroupsState or JoinGroupState, so every field they don't pass takes its constructor default.
 * Others copy the existing half and keep those fields. Joining depends on call order:
 * GroupsFetched or ToggleUpdate fill the join list, and IdsFetched or ToggleSuccess then move
 * entries from it into the user list.
 */
package app.reducer

import app.copy.withImageSrc
import app.copy.withMember
import app.copy.withName
import app.copy.withNewContent
import app.state2.GroupState
import app.state2.JoinGroupState
import app.state2.MainGroupState
import app.state2.MainState
import app.state2.UserGroupsState
import app.state3.GroupAction.DeselectionAction.Deselect
import app.state3.GroupAction.DeselectionAction.GroupsFetch.Error as GroupsFetchError
import app.state3.GroupAction.DeselectionAction.GroupsFetch.Success as GroupsFetched
import app.state3.GroupAction.DeselectionAction.IdsFetch.Error as IdsFetchError
import app.state3.GroupAction.DeselectionAction.IdsFetch.Success as IdsFetched
import app.state3.GroupAction.DeselectionAction.Select
import app.state3.GroupAction.SelectionAction.ChoiceAction.Select as ChoiceSelected
import app.state3.GroupAction.SelectionAction.ChoiceAction.NoChoice
import app.state3.GroupAction.SelectionAction.ConfirmationAction.CancelConfirmation
import app.state3.GroupAction.SelectionAction.ConfirmationAction.Error as ConfirmError
import app.state3.GroupAction.SelectionAction.ConfirmationAction.ConfirmSelection
import app.state3.GroupAction.SelectionAction.ConfirmationAction.DismissConfirmation
import app.state3.GroupAction.SelectionAction.ConfirmationAction.SkipConfirmation
import app.state3.GroupAction.SelectionAction.GroupsLoad.GroupsIdle
import app.state3.GroupAction.SelectionAction.GroupsLoad.Error as GroupsLoadError
import app.state3.GroupAction.SelectionAction.GroupsLoad.Success as GroupsLoaded
import app.state3.GroupAction.SelectionAction.MarkAsSeen
import app.state3.GroupState.GroupActionState.SuccessGroupAction
import app.state3.GroupState.GroupActionState.UpdateImageAction
import app.state3.GroupState.GroupActionState.UpdateNameAction
import app.state3.GroupState.SubmitState.SubmitSuccess
import app.state3.GroupState.ToggleState.ToggleError
import app.state3.GroupState.ToggleState.ToggleSuccess
import app.state3.GroupState.ToggleState.ToggleUpdate
import app.util.replaceIf
import redux.Action
import redux.Reducer

class ListReducer : Reducer<MainState, MainGroupState> {

    /**
     * context is never read; the returned lambda does all the work.
     */
    override fun reduce(context: MainState): (old: MainGroupState, action: Action) -> MainGroupState {

        return { old, action ->
            var new = old

            // The when has no else branch, so an action that matches no case falls through and the
            // lambda returns old unchanged.
            when (action) {

                /** set loading. */
                is GroupsIdle -> {
                    // A fresh UserGroupsState is built with only isLoading set, so the saved
                    // groups and any error are dropped while loading runs.
                    new = setBusy(new)
                }

                /** set new groups. */
                is GroupsLoaded -> {
                    // A fresh UserGroupsState is built, so the delete flags reset to defaults
                    // along with the new list.
                    new = setItems(new, action)
                }

                /** set error for groups. */
                is GroupsLoadError -> {
                    // A fresh UserGroupsState is built, so a load failure also empties the saved
                    // group list.
                    new = setGroupsLoadError(new, action)
                }

                /** stop loading and enable delete. */
                is DismissConfirmation -> {
                    new = enableDelete(new)
                }

                /** reset loading and delete flags. */
                is SkipConfirmation -> {
                    new = resetDeleteFlags(new)
                }

                /** remove loading state on cancel. */
                is CancelConfirmation -> {
                    new = setReadOnly(new)
                }

                /** remove deleted group. */
                is ConfirmSelection -> {
                    new = removeItemById(new, action)
                }

                /** set error for delete. */
                is ConfirmError -> {
                    new = setConfirmError(new, action)
                }

                /** remove all chip checked state. */
                is NoChoice -> {
                    new = resetItemFlags(new)
                }

                /** toggle checked on chip. */
                is ChoiceSelected -> {
                    new = toggleItem(new, action)
                }

                is GroupsFetched -> {
                    new = replaceItems(new, action)
                }

                is GroupsFetchError -> {
                    new = setGroupsFetchError(new, action)
                }

                is Select -> {
                    new = selectItem(new, action)
                }

                is Deselect -> {
                    new = deselectItem(new, action)
                }

                is IdsFetched -> {
                    new = keepSelectedItems(new, action)
                }

                is IdsFetchError -> {
                    new = setIdsFetchError(new, action)
                }

                /** add joined group. */
                is SuccessGroupAction -> {
                    new = appendItem(new, action)
                }

                /** replace submitted group. */
                is SubmitSuccess -> {
                    new = replaceItem(new, action)
                }

                /** show joining. */
                is ToggleUpdate -> {
                    new = addItem(new, action)
                }

                /** show joined state. */
                is ToggleSuccess -> {
                    new = moveItemToUserGroups(new, action)
                }

                /** remove joiner state. */
                is ToggleError -> {
                    // The whole join half is replaced with a default JoinGroupState, not just its
                    // error.
                    new = clearError(new)
                }

                /** mark group changes as seen. */
                is MarkAsSeen -> {
                    new = updateItemState(new, action)
                }

                /** update group avatar. */
                is UpdateImageAction -> {
                    new = applyItemUpdate(new, action)
                }

                /** update group detail. */
                is UpdateNameAction -> {
                    new = applyItemTransform(new, action)
                }
            }
            new
        }
    }

    /** uncheck chip. */
    private fun deselectItem(old: MainGroupState, action: Deselect) = old.copy(
            join = JoinGroupState(
                    false,
                    groups = old.join.groups.map {
                        // Matching on id changes only the entry equal to action.id; if no id
                        // matches, the list is rebuilt with the same entries.
                        when (it.group.id) {
                            action.id -> it.copy(isSelected = false)
                            else -> it
                        }
                    }
            )
    )

    /** set dialog error. */
    private fun setGroupsFetchError(old: MainGroupState, action: GroupsFetchError) = old.copy(
            join = JoinGroupState(
                    false,
                    error = action.error
            )
    )

    /** replace chips, checking the saved ones. */
    private fun replaceItems(old: MainGroupState, action: GroupsFetched): MainGroupState {
        // Ids already saved on the user side decide how each fetched group starts; each check
        // scans this list.
        val savedIds = old.user.groups.map { it.group.id }

        // A fresh JoinGroupState is built, so any earlier join error is dropped. For example, with
        // saved ids [1, 3] and fetched groups [1, 2, 3], groups 1 and 3 come out checked and
        // disabled, and group 2 comes out unchecked and enabled.
        return old.copy(join = JoinGroupState(
                false,
                groups = action.groups.map {
                    // Saved groups are shown checked but cannot be toggled, while unsaved groups
                    // start unchecked and enabled.
                    when (it.id in savedIds) {
                        true -> GroupState(it, isSelected = true, isEnabled = false)
                        else -> GroupState(it, isSelected = false, isEnabled = true)
                    }
                }
        ))
    }

    /** check chip. */
    private fun selectItem(old: MainGroupState, action: Select) = old.copy(
            join = JoinGroupState(
                    false,
                    groups = old.join.groups.map {
                        // Only the entry whose id equals action.id is checked; every other entry
                        // keeps its state.
                        when (it.group.id) {
                            action.id -> it.copy(isSelected = true)
                            else -> it
                        }
                    }
            )
    )

    /** set pick error. */
    private fun setIdsFetchError(old: MainGroupState, action: IdsFetchError) = old.copy(
            join = old.join.copy(
                    isSubmitting = false,
                    error = action.error
            )
    )

    /** add the selected chips to the saved groups. */
    private fun keepSelectedItems(old: MainGroupState, action: IdsFetched): MainGroupState {
        // User groups come first, so distinctBy keeps the existing saved entry when a selected
        // join entry has the same id.
        val chips = old.user.groups.plus(old.join.groups.filter {
            // Join entries are kept only when their id is in action.ids, whatever their isSelected
            // flag.
            it.group.id in action.ids
        })
                .distinctBy { it.group.id }
                .map { it.copy(isSelected = false) }
        // The join list stays as it is, while isSubmitting and error are reset. For example, user
        // [1], join [1, 2, 4] and ids [1, 2] give user groups [1, 2], both unchecked.
        return old.copy(
                user = old.user.copy(groups = chips),
                join = old.join.copy(isSubmitting = false, error = null)
        )
    }

    /** clear new content flag. */
    private fun updateItemState(old: MainGroupState, action: MarkAsSeen) = old.copy(
            user = old.user.copy(
                    groups = old.user.groups.map {
                        when (it.group.id) {
                            // Only the matching group's new-content flag is cleared; the
                            // GroupState flags stay as they were.
                            action.id -> it.copy(group = it.group.withNewContent(false))
                            else -> it
                        }
                    }
            )
    )

    /** show joining group. */
    private fun addItem(old: MainGroupState, action: ToggleUpdate) = when (action.currentValue) {
        // When currentValue is true the state is returned as is. Otherwise the join half becomes a
        // single GroupState for the group marked through withMember(true), and the other join
        // fields take their defaults.
        true -> old
        else -> old.copy(
                join = JoinGroupState(
                        groups = listOf(
                                GroupState(
                                        group = action.group.withMember(true)
                                )
                        )
                )
        )
    }

    /** clear join state. */
    private fun clearError(old: MainGroupState) = old.copy(join = JoinGroupState())

    /** move chip. */
    private fun moveItemToUserGroups(old: MainGroupState, action: ToggleSuccess): MainGroupState {
        // find takes the first join entry with the toggled id.
        val chip = old.join.groups.find { it.group.id == action.groupId }
        val join = JoinGroupState()
        // If no entry is found, return old leaves the whole function, so neither half changes and
        // the fresh join built above is discarded.
        val user = old.user.copy(groups = old.user.groups + (chip ?: return old))

        // The chip is appended after the existing user groups, and the join half is reset to its
        // defaults.
        return old.copy(user = user, join = join)
    }

    /** replace saved group. */
    private fun replaceItem(old: MainGroupState, action: SubmitSuccess): MainGroupState {
        // replaceIf gets a fresh GroupState wrapping action.group, so the new entry's flags take
        // their defaults rather than those of the entry it replaces.
        return old.copy(
                user = old.user.copy(
                        groups = old.user.groups.replaceIf(
                                newValue = GroupState(action.group)
                        ) {
                            // Entries are matched by the submitted group's id.
                            it.group.id == action.group.id
                        }
                )
        )
    }

    /** remove chip. */
    private fun removeItemById(old: MainGroupState, action: ConfirmSelection) = old.copy(
            user = old.user.copy(
                    isDeleting = false,
                    isDeleteEnabled = false,
                    groups = old.user.groups.filterNot { it.group.id == action.id }
            )
    )

    /** hide dialog clear. */
    private fun resetDeleteFlags(old: MainGroupState) = old.copy(
            user = old.user.copy(
                    isLoading = false,
                    isDeleting = false,
                    isDeleteEnabled = false
            )
    )

    /** set dialog error. */
    private fun setConfirmError(old: MainGroupState, action: ConfirmError) = old.copy(
            user = old.user.copy(
                    isDeleting = false,
                    error = action.error
            )
    )

    /** stop loading and enable delete. */
    private fun enableDelete(old: MainGroupState) = old.copy(
            user = old.user.copy(
                    isLoading = false,
                    isDeleteEnabled = true
            )
    )

    /** disable loading and dialog menu. */
    private fun setReadOnly(old: MainGroupState) = old.copy(
            user = old.user.copy(
                    isLoading = false,
                    isDeleting = true
            )
    )

    /** set loading error. */
    private fun setGroupsLoadError(old: MainGroupState, action: GroupsLoadError) = old.copy(
            user = UserGroupsState(
                    isLoading = false,
                    error = action.error
            )
    )

    /** show progress. */
    private fun setBusy(old: MainGroupState) = old.copy(
            user = UserGroupsState(
                    isLoading = true
            )
    )

    /** replace with new list. */
    private fun setItems(old: MainGroupState, action: GroupsLoaded) = old.copy(
            user = UserGroupsState(
                    isLoading = false,
                    error = null,
                    groups = action.groups.map(::GroupState)
            )
    )

    /** uncheck all chips. */
    private fun resetItemFlags(old: MainGroupState) = old.copy(
            user = UserGroupsState(
                    groups = old.user.groups.map {
                        // A fresh UserGroupsState is built with only groups, so isLoading, the
                        // delete flags and the error reset. Each entry is rebuilt unchecked, and
                        // its other flags take their defaults.
                        GroupState(
                                group = it.group,
                                isSelected = false
                        )
                    }
            )
    )

    /** toggle chip. */
    private fun toggleItem(old: MainGroupState, action: ChoiceSelected) = old.copy(
            user = UserGroupsState(
                    groups = old.user.groups.map {
                        // Works as single choice. The matching entry flips and every other entry
                        // is forced unchecked, inside a fresh UserGroupsState that also resets the
                        // loading, delete and error fields.
                        when (it.group.id) {
                            // For example, with [1 checked, 2 unchecked], choosing 2 gives [1
                            // unchecked, 2 checked]. Choosing 2 again gives both unchecked.
                            action.id -> GroupState(it.group, !it.isSelected)
                            else -> GroupState(it.group, false)
                        }
                    }
            )
    )

    /** save url. */
    private fun applyItemUpdate(old: MainGroupState, action: UpdateImageAction) = old.copy(
            user = old.user.copy(
                    groups = old.user.groups.map {
                        when (it.group.id) {
                            // Only the matching group gets the new image string; the entry's
                            // selection flags are kept.
                            action.groupId -> it.copy(group = it.group.withImageSrc(action.imgString))
                            else -> it
                        }
                    }
            )
    )

    /** save new name. */
    private fun applyItemTransform(old: MainGroupState, action: UpdateNameAction) = old.copy(
            user = old.user.copy(
                    groups = old.user.groups.map {
                        when (it.group.id) {
                            // Only the matching group gets the new name; the entry's selection
                            // flags are kept.
                            action.groupId -> it.copy(group = it.group.withName(action.name))
                            else -> it
                        }
                    }
            )
    )

    /** append chip. */
    private fun appendItem(old: MainGroupState, action: SuccessGroupAction): MainGroupState {
        // The group is appended at the end, marked through withMember(true), with default
        // GroupState flags. The join half and the user flags are left as they are.
        return old.copy(
                user = old.user.copy(
                        groups = old.user.groups + GroupState(
                                group = action.group.withMember(true)
                        )
                )
        )
    }
}
