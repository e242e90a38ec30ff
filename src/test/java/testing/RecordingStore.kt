package testing

import app.redux.Middleware
import app.state2.MainState
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The app's store holding [state] with a pass-through reducer; each action dispatched to it is added to [actions]. */
fun recordingStore(actions: MutableList<Action>, state: MainState = MainState()): ReduxStore<MainState> =
    ReduxStore(state, Reducer<MainState, MainState> { { old, _ -> old } }, StateDelta { _, _ -> emptyList() }).apply {
        addMiddleware(object : Middleware<MainState> {
            override fun handle(state: MainState, action: Action) { actions += action }
        })
    }
