/*
 * Supplies the ConfigReducer singleton for every MainState; the context is not read.
 */
package app.reducer

import app.state2.ConfigState
import app.state2.MainState
import redux.Action
import redux.Reducer

class ConfigReducerFactory : Reducer<MainState, ConfigState> {
    override fun reduce(context: MainState): (ConfigState, Action) -> ConfigState = ConfigReducer
}
