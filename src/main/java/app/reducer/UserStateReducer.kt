/*
 * Keeps a paged member list for each group, keyed by groupId. Reset, start, success and error
 * actions change only that group's entry, and success also uses the context to find the logged-in
 * user. Follow and cover-image actions rewrite the matching member in every group. Unmatched
 * actions return the map unchanged.
 */
package app.reducer

import app.copy.withActive
import app.copy.withCoverImage
import app.copy.withFavoriteToggled
import app.state2.GroupMembersState
import app.state2.MainState
import app.state3.FollowEvent
import app.state3.GroupAction2
import app.state3.ProfileEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class UserStateReducer : Reducer<MainState, Map<String, GroupMembersState>> {

    override fun reduce(context: MainState): (Map<String, GroupMembersState>, Action) -> Map<String, GroupMembersState> {
        return { oldState, action ->
            val old = oldState
            val new: Map<String, GroupMembersState> = when {

                action is GroupAction2.GroupReset -> {
                    addUser(old, action)
                }

                action is GroupAction2.GroupLoad.GroupLoadStart -> {
                    markFollowing(old, action)
                }

                action is GroupAction2.GroupLoad.GroupLoadSuccess -> {
                    // A new function is built on each success and applied at once; context is
                    // passed in so it can read the logged-in user.
                    createMessageReducer(context)(old, action)
                }

                action is GroupAction2.GroupLoad.GroupLoadError -> {
                    // getOrDefault lets an error be recorded even for a group that never received
                    // a start.
                    setUserText(old, action)
                }

                // follow event
                action is FollowEvent.FollowAction.PreFollow ->
                    setFollowState(old, action.friendId, action.newValue)


                action is FollowEvent.FollowAction.FollowError ->
                    setFollowState(old, action.friendId, action.newValue)

                action is ProfileEvent.ImageUpdate.ImageUpdateSuccess -> {
                    updateUsers(old, action)
                }
                else -> old
            }
            new
        }
    }

    private fun updateUsers(
        old: Map<String, GroupMembersState>,
        action: ProfileEvent.ImageUpdate.ImageUpdateSuccess
    ): Map<String, GroupMembersState> {
        // Every group is rebuilt, so a member present in several groups gets the new cover image
        // in each of them.
        return old.entries.associate {
            it.key to it.value.run {
                copy(members = members.map { user-> if(user.id ==  action.userId) user.withCoverImage(action.image) else user })
            }
        }
    }

    private fun setUserText(
        old: Map<String, GroupMembersState>,
        action: GroupAction2.GroupLoad.GroupLoadError
    ): Map<String, GroupMembersState> {
        // A missing group is created with the default state before the error is set, so the entry
        // always exists afterwards.
        val state = old.getOrDefault(action.groupId, GroupMembersState(action.groupId)).copy(isLoading = false, error = action.error)
        return old.plusEntry(action.groupId, state)
    }

    private fun markFollowing(
        oldState: Map<String, GroupMembersState>,
        action: GroupAction2.GroupLoad.GroupLoadStart
    ): Map<String, GroupMembersState> {
        // Starting a load clears the previous error while keeping the members already loaded.
        val state = oldState.getOrDefault(action.groupId, GroupMembersState(action.groupId))
            .copy(isLoading = true, error = null)
        return oldState.plusEntry(action.groupId, state)
    }

    private fun addUser(
        oldState: Map<String, GroupMembersState>,
        action: GroupAction2.GroupReset
    ): Map<String, GroupMembersState> {
        // A reset replaces the group with the default state, dropping its members, lastId and end
        // flag.
        val state = GroupMembersState(action.groupId)
        return oldState.plusEntry(action.groupId, state)
    }

    private fun setFollowState(old: Map<String, GroupMembersState>, friendId: String, isFollowed: Boolean): Map<String, GroupMembersState> {
        // Like updateUsers, this matches friendId in every group and leaves other members as they
        // are.
        return old.entries.associate {
            it.key to it.value.copy(members = it.value.members.map { user->
                if(user.id == friendId) user.withFavoriteToggled(isFollowed) else user
            } )
        }
    }

    private inline fun createMessageReducer(context: MainState): (Map<String, GroupMembersState>, GroupAction2.GroupLoad.GroupLoadSuccess) -> Map<String, GroupMembersState> {
        return { oldState: Map<String, GroupMembersState>, action: GroupAction2.GroupLoad.GroupLoadSuccess ->
            val state = oldState.getOrDefault(action.groupId, GroupMembersState(action.groupId))
            val loggedUserId = context.sessionState.loggedUser?.id

            // The new page is appended to the stored members without de-duplication. The whole
            // combined list is then scanned, so the logged-in user is marked active wherever they
            // appear.
            val members = (state.members + action.members).map { if(loggedUserId == it.id) it.withActive(true) else it }

            val group = state.copy(
                isLoading = false,
                hasReachedEnd = action.members.isEmpty(),
                members = members,
                error = null,
                lastId = members.lastOrNull()?.id)
            oldState.plusEntry(action.groupId, group)
        }
    }
}
