/*
 * Maintains the group screen state as three lists, my groups, official groups and trending groups,
 * each with its own loading flag, error and entries. reduce routes each GroupState action to one
 * helper: loading results reset a list, success results fill it, error results record the failure,
 * toggles update membership across all lists, and SuccessGroupAction appends to my groups. The
 * joined flags of official and trending entries are computed from the ids in myGroups when their
 * success arrives, so they only reflect memberships already loaded into myGroups. IdleState resets
 * everything to a default UCGroupsState.
 */
package app.reducer

import app.copy.toggleMembership
import app.state2.MainState
import app.state2.UCGroupState
import app.state2.UCGroupsState
import app.state2.UCUserGroupsState
import app.state3.GroupState
import redux.Action
import redux.Reducer

class UcGroupReducer : Reducer<MainState, UCGroupsState> {
    /**
     * Appends the group as joined to the end of myGroups; no check is made for an entry with the
     * same id already present.
     */
    private fun addUcGroup(
        old: UCGroupsState,
        action: GroupState.GroupActionState.SuccessGroupAction
    ): UCGroupsState = old.copy(
        myGroups = old.myGroups.copy(
            groups = old.myGroups.groups +
                UCGroupState(
                    group = action.group,
                    isJoined = true
                )
        )
    )

    /**
     * Handles the three error results: the matching list gets isLoading false and the error, while
     * its current groups are kept.
     */
    private fun applyItemUpdate(
        old: UCGroupsState,
        action: Action
    ): UCGroupsState {
        return when (action) {
            is GroupState.FetchState.FetchResult.FetchError -> old.copy(
                myGroups = old.myGroups.copy(
                    isLoading = false,
                    error = action.error,
                    groups = old.myGroups.groups
                )
            )
            is GroupState.ListState.ListResult.ListError -> old.copy(
                officialGroups = old.officialGroups.copy(
                    isLoading = false,
                    error = action.error,
                    groups = old.officialGroups.groups
                )
            )
            is GroupState.CategoryState.CategoryResult.CategoryError -> old.copy(
                trendingGroups = old.trendingGroups.copy(
                    isLoading = false,
                    error = action.error
                )
            )
            else -> old
        }
    }

    /**
     * Called only with the three loading results, which match here through their parent
     * FetchState, ListState or CategoryState. The list is replaced by a new UCUserGroupsState with
     * only isLoading set, so its earlier groups and error are not copied over.
     */
    private fun setGroupsLoading(
        old: UCGroupsState,
        action: Action
    ): UCGroupsState {
        return when (action) {
            is GroupState.FetchState -> old.copy(
                myGroups = UCUserGroupsState(
                    isLoading = true
                )
            )
            is GroupState.ListState -> old.copy(
                officialGroups = UCUserGroupsState(
                    isLoading = true
                )
            )
            is GroupState.CategoryState -> old.copy(
                trendingGroups = UCUserGroupsState(
                    isLoading = true
                )
            )
            else -> old
        }
    }

    private fun applySelection(
        old: UCGroupsState,
        action: Action
    ): UCGroupsState {
        // FetchSuccess marks every fetched group as joined.
        return when (action) {
            is GroupState.FetchState.FetchResult.FetchSuccess -> old.copy(
                myGroups = old.myGroups.copy(
                    isLoading = false,
                    groups = action.groups.map { UCGroupState(group = it, isJoined = true) }
                )
            )
            is GroupState.ListState.ListResult.ListSuccess -> {
                // Ids go into a hash set so that each lookup below is constant time. Example:
                // myGroups holds ids 1 and 3 and ListSuccess brings groups 1 and 2, giving
                // isJoined true for 1 and false for 2.
                val joinedGroupIds = old.myGroups.groups.map { it.group.id }.toHashSet()
                old.copy(
                    officialGroups = old.officialGroups.copy(
                        isLoading = false,
                        groups = action.groups.map {
                            UCGroupState(
                                group = it,
                                isJoined = joinedGroupIds.contains(it.id)
                            )
                        }
                    )
                )
            }
            is GroupState.CategoryState.CategoryResult.CategorySuccess -> {
                // Same derivation as for official groups, so trending entries that arrive while
                // myGroups is still empty all come out not joined.
                val joinedGroupIds = old.myGroups.groups.map { it.group.id }.toHashSet()
                old.copy(
                    trendingGroups = old.trendingGroups.copy(
                        isLoading = false,
                        groups = action.groups.map {
                            UCGroupState(
                                group = it,
                                isJoined = joinedGroupIds.contains(it.id)
                            )
                        }
                    )
                )
            }
            else -> old
        }
    }

    private fun createInitialState(): UCGroupsState {
        return UCGroupsState()
    }

    private fun applyGroupToggle(
        old: UCGroupsState,
        action: GroupState.ToggleState.ToggleUpdate
    ): UCGroupsState {
        // Joining appends the group joined (its membership toggled, as in the other two lists) and
        // then dedupes by id; distinctBy keeps the first match, so an existing entry wins. Leaving
        // drops every entry with that id. Example: [A, B], toggling B with currentValue true, gives [A].
        val groupSelectionUpdater: (List<UCGroupState>) -> List<UCGroupState> = {
            if (!action.currentValue) {
                (it + UCGroupState(group = action.group.toggleMembership(true), isJoined = true)).distinctBy { it.group.id }
            } else {
                it.filter { it.group.id != action.group.id }
            }
        }
        // In the official and trending lists, only the entry with the toggled id changes: both its
        // group membership and isJoined become the opposite of currentValue, so currentValue false
        // gives joined true. These lists keep their order and length.
        val groupToggler: (UCGroupState) -> UCGroupState = {
            if (it.group.id == action.group.id) {
                it.copy(
                    group = it.group.toggleMembership(!action.currentValue),
                    isJoined = !action.currentValue
                )
            } else {
                it
            }
        }
        // All three lists change in a single copy, and each list's loading flag and error stay as
        // they were.
        return old.copy(
            myGroups = old.myGroups.copy(
                groups = groupSelectionUpdater(old.myGroups.groups)
            ),
            officialGroups = old.officialGroups.copy(
                groups = old.officialGroups.groups.map { groupToggler.invoke(it) }
            ),
            trendingGroups = old.trendingGroups.copy(
                groups = old.trendingGroups.groups.map { groupToggler.invoke(it) }
            )
        )
    }

    /**
     * Loading, success and error results are grouped so that each helper sees only its own family;
     * actions that are not listed return the old state instance.
     */
    override fun reduce(context: MainState): (UCGroupsState, Action) -> UCGroupsState {
        return { old, action ->
            when (action) {
                is GroupState.IdleState -> createInitialState()
                is GroupState.FetchState.FetchResult.FetchLoading,
                is GroupState.ListState.ListResult.ListLoading,
                is GroupState.CategoryState.CategoryResult.CategoryLoading -> {
                    setGroupsLoading(old, action)
                }
                is GroupState.FetchState.FetchResult.FetchSuccess,
                is GroupState.ListState.ListResult.ListSuccess,
                is GroupState.CategoryState.CategoryResult.CategorySuccess -> {
                    applySelection(old, action)
                }
                is GroupState.FetchState.FetchResult.FetchError,
                is GroupState.ListState.ListResult.ListError,
                is GroupState.CategoryState.CategoryResult.CategoryError -> {
                    applyItemUpdate(old, action)
                }
                is GroupState.ToggleState.ToggleUpdate -> {
                    applyGroupToggle(old, action)
                }
                is GroupState.GroupActionState.SuccessGroupAction -> {
                    addUcGroup(old, action)
                }
                else -> old
            }
        }
    }
}
