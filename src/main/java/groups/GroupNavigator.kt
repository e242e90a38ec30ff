/*
 * Reads the user's groups from FeedSelectors and changes the selection by dispatching choice
 * actions: setName selects a group id, and save clears the choice.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.state2.MainState
import app.state2.UserGroupsState
import app.state3.GroupAction
import com.mivolor.pj.mobile.common.shared.redux.Store

class GroupNavigator(
    private val store: Store<MainState>,
    private val query: FeedSelectors
) : GroupEditor {
    /**
     * Read from the selectors on each access, so it reflects the current store state.
     */
    override val result: UserGroupsState
        get() = query.getUserGroupsState()

    override fun setName(groupId: String) {
        store.dispatch(GroupAction.SelectionAction.ChoiceAction.Select(groupId))
    }

    override fun save() {
        store.dispatch(GroupAction.SelectionAction.ChoiceAction.NoChoice)
    }

    override val group: Group? get() {
        // If several groups are selected, the first one wins; the result is null when none is
        // selected.
        return result.groups.firstOrNull { it.isSelected }?.group
    }
}
