/*
 * Every reduce call returns the same stateless UserListReducerImpl, and the MainState context is
 * never read.
 */
package app.reducer

import app.state2.GroupSearchState
import app.state2.MainState
import redux.Action
import redux.Reducer

class UserListReducer : Reducer<MainState, GroupSearchState> {

    override fun reduce(context: MainState): (GroupSearchState, Action) -> GroupSearchState = UserListReducerImpl

}
