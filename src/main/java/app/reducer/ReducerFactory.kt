package app.reducer

import app.state2.ForgotPasswordState
import app.state2.MainState
import redux.Action
import redux.Reducer

/**
 * Ignores context; every store gets the same SelectionReducer companion, which holds no state.
 */
class ReducerFactory : Reducer<MainState, ForgotPasswordState>{
    override fun reduce(context: MainState): (ForgotPasswordState, Action) -> ForgotPasswordState {
        return SelectionReducer
    }
}
