/*
 * Keeps a map from user id to that user's followers and following state, and returns a new map for
 * each handled action or the same map for any other action. reduce sends each action type to one
 * private helper. Only the MemoryLoad branch reads the MainState context, through
 * createUserSyncReducer. New entries come only from UserReset or MemoryLoad. The paging and mode
 * handlers change existing entries and ignore ids that have no entry, while PreFollow updates
 * every entry at once.
 */
package app.reducer

import app.copy.withFavoriteToggled
import app.copy.withLikedToggled
import app.state2.FollowDetail as FollowDetailState
import app.state2.FollowersState
import app.state2.MainState
import app.state3.FollowEvent
import app.state3.ProfileEvent
import app.state3.UserEvent
import app.util.plusEntry
import redux.Action
import redux.Reducer

class ConversationMapReducer : Reducer<MainState, Map<String, FollowersState>> {

    /**
     * The returned function captures the context given to this reduce call, so MemoryLoad reads
     * profiles from that MainState and not from any later one.
     */
    override fun reduce(context: MainState): (Map<String, FollowersState>, Action) -> Map<String, FollowersState> = { it, action ->
        val map = when (action) {
            is UserEvent.UserReset -> addItem(
                it,
                action
            )
            is ProfileEvent.MemoryLoad -> createUserSyncReducer(context)(
                it,
                action
            )
            is UserEvent.UserSwitch -> setItemFlag(
                it,
                action
            )
            is UserEvent.UserListResult.FollowersLoaded -> applyPrimaryUpdate(
                it,
                action
            )
            is UserEvent.UserListResult.FollowingLoaded -> applySecondaryUpdate(
                it,
                action
            )
            is FollowEvent.FollowAction.PreFollow -> applyUserUpdateToAll(
                it,
                action
            )
            else -> it
        }
        map
    }

    /**
     * Appends the new followers page to the entry's list and clears isLoading. action.error always
     * replaces the entry's error, so a page with a null error clears an earlier one. Example:
     * items [a, b] and page [c] give [a, b, c] with lastId c.
     */
    private fun applyPrimaryUpdate(old: Map<String, FollowersState>, action: UserEvent.UserListResult.FollowersLoaded): Map<String, FollowersState> {
        val itemNew = old[action.userId]?.run {
            // The cursor comes from the last user of the new page, the one the next page follows.
            // If the page is empty or null, the previous lastId is kept, so an empty page leaves
            // the cursor unchanged.
            val newId = action.users.orEmpty().lastOrNull()?.id ?: followers?.lastId
            copy(
                followers = FollowDetailState(
                    items = (followers?.items ?: emptyList()) + action.users.orEmpty(),
                    isLoading = false,
                    lastId = newId
                ),
                error = action.error
            )
        }
        // When the user has no entry, the page is dropped and the same map is returned, so a page
        // that arrives before UserReset is lost.
        return if (itemNew == null) old else old.plusEntry(action.userId, itemNew)
    }

    /**
     * Does the same as applyPrimaryUpdate for the following list. A null following detail starts
     * from an empty list, and its lastId is null until a non-empty page arrives.
     */
    private fun applySecondaryUpdate(old: Map<String, FollowersState>, action: UserEvent.UserListResult.FollowingLoaded): Map<String, FollowersState> {
        val itemNew = old[action.userId]?.run {
            val newId = action.users.orEmpty().lastOrNull()?.id ?: following?.lastId
            copy(
                following = FollowDetailState(
                    items = (following?.items ?: emptyList()) + action.users.orEmpty(),
                    isLoading = false,
                    lastId = newId
                ),
                error = action.error
            )
        }
        return if (itemNew == null) old else old.plusEntry(action.userId, itemNew)
    }

    /**
     * Always puts in a fresh FollowersState for the id and replaces any existing entry. This drops
     * its loaded lists, its mode and its user.
     */
    private fun addItem(old: Map<String, FollowersState>, action: UserEvent.UserReset): Map<String, FollowersState> {
        val itemNew = FollowersState(action.userId)
        return old.plusEntry(action.userId, itemNew)
    }

    /**
     * Changes only the mode of an existing entry. An unknown id leaves the map unchanged.
     */
    private fun setItemFlag(old: Map<String, FollowersState>, action: UserEvent.UserSwitch): Map<String, FollowersState> {
        return old[action.userId]?.run {
            copy(mode = action.mode)
        }?.let {
            old.plusEntry(action.userId, it)
        } ?: old
    }

    /**
     * Copies the user from context.profileState. When the profile has no user, the map is
     * unchanged. An existing entry keeps its lists and gets only the new user; otherwise a new
     * entry is built from the id and the user.
     */
    private fun createUserSyncReducer(context: MainState): (Map<String, FollowersState>, ProfileEvent.MemoryLoad) -> Map<String, FollowersState> = { it, action ->
        val user = context.profileState[action.userId]?.user
        if (user == null) {
            it
        } else {
            val old = it[action.userId]
            val new = old?.run {
                copy(user = user)
            } ?: FollowersState(action.userId, user)
            it.plusEntry(action.userId, new)
        }
    }

    /**
     * Goes through every entry. For each one it updates friendId in both lists, and for the entry
     * keyed by action.userId it also sets that entry's own user's liked flag. Example: with
     * entries u1 and u2 and a PreFollow with userId u1, f appears updated in both entries' lists,
     * but only u1's user changes.
     */
    private fun applyUserUpdateToAll(old: Map<String, FollowersState>, action: FollowEvent.FollowAction.PreFollow): Map<String, FollowersState> {
        return old.mapValues {
            val followers = applyUserUpdate(it.value.followers, action)
            val following = applyUserUpdate(it.value.following, action)
            // If the entry has no user, it stays null.
            val user = if (it.key == action.userId) it.value.user?.withLikedToggled(action.newValue) else it.value.user
            it.value.copy(followers = followers, following = following, user = user)
        }
    }

    /**
     * Rebuilds the detail with the same lastId and item order. isLoading is always set to false,
     * so a PreFollow during a page load clears the loading flag.
     */
    private fun applyUserUpdate(old: FollowDetailState, action: FollowEvent.FollowAction.PreFollow): FollowDetailState {
        val userList = old.items.map {
            if (it.id == action.friendId) {
                it.withFavoriteToggled(action.newValue)
            } else {
                it
            }
        }
        return FollowDetailState(
            lastId = old.lastId,
            items = userList,
            isLoading = false
        )
    }

}
