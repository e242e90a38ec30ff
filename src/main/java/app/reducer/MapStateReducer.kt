/*
 * Reduces a map of AchievementState keyed by group id. A reset action inserts a fresh entry for
 * its group. The fetch start, success and error actions only copy and replace an entry that
 * already exists. A reset must therefore come before a group's fetch actions can change its state.
 * Any other action returns the old map.
 */
package app.reducer

import app.state2.AchievementState
import app.state2.MainState
import app.state3.GroupAction.AchievementAction
import app.util.plusEntry
import redux.Action
import redux.Reducer

class MapStateReducer : Reducer<MainState, Map<String, AchievementState>> {

    override fun reduce(context: MainState): (old: Map<String, AchievementState>, action: Action) -> Map<String, AchievementState> {
        return { old, action ->

            when (action) {
                is AchievementAction.ResetAchievements -> old.addItem(action)
                is AchievementAction.FetchAchievements.FetchStart -> old.markLoading(action)
                is AchievementAction.FetchAchievements.FetchSuccess -> old.setAchievements(action)
                is AchievementAction.FetchAchievements.FetchError -> old.setError(action)
                else -> old
            }
        }
    }

    /**
     * Any existing entry for the group is replaced by one carrying only the groupId, with all
     * other fields at their defaults.
     */
    private fun Map<String, AchievementState>.addItem(action: AchievementAction.ResetAchievements): Map<String, AchievementState> {
        val item = AchievementState(
            groupId = action.groupId
        )
        return plusEntry(action.groupId, item)
    }

    private fun Map<String, AchievementState>.markLoading(action: AchievementAction.FetchAchievements.FetchStart): Map<String, AchievementState> {
        // A groupId with no entry gives null here, and the map is then returned unchanged.
        val item = this[action.groupId] ?. copy(
            isLoading = true
        )
        return item ?.let {
            plusEntry(action.groupId, it)
        } ?: this
    }

    private fun Map<String, AchievementState>.setAchievements(action: AchievementAction.FetchAchievements.FetchSuccess): Map<String, AchievementState> {
        // Success replaces the achievements, so the ones loaded earlier are not merged in.
        val item = this[action.groupId] ?. copy(
            achievements = action.achievements,
            isLoading = false,
            error = null
        )
        return item ?.let {
            plusEntry(action.groupId, it)
        } ?: this
    }

    private fun Map<String, AchievementState>.setError(action: AchievementAction.FetchAchievements.FetchError): Map<String, AchievementState> {
        // The error path keeps the old achievements and sets only the loading flag and the error.
        val item = this[action.groupId] ?. copy(
            isLoading = false,
            error = action.error
        )
        return item ?.let {
            plusEntry(action.groupId, it)
        } ?: this
    }
}
