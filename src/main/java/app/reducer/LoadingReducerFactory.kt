/*
 * Supplies the LoadingReducer singleton for every MainState; the context is not read.
 */
package app.reducer

import app.state2.MainState
import app.state2.SessionState
import redux.Action
import redux.Reducer

class LoadingReducerFactory : Reducer<MainState, SessionState> {
    override fun reduce(context: MainState): (SessionState, Action) -> SessionState = LoadingReducer
}
