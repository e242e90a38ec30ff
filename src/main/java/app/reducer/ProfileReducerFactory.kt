/*
 * Supplies the ProfileReducer singleton for every MainState, without reading the context.
 */
package app.reducer

import app.state2.CommunityState
import app.state2.MainState
import redux.Action
import redux.Reducer

class ProfileReducerFactory : Reducer<MainState, CommunityState> {
    override fun reduce(context: MainState): (CommunityState, Action) -> CommunityState {
        return ProfileReducer
    }
}
