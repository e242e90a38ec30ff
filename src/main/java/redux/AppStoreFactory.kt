package redux

import app.reducer.RootReducer
import app.state2.MainState
import app.stickers.diff.StateDiffer

/**
 * Builds the app's one store: it starts from the default MainState, reduces every action with the
 * root reducer and reports the changed sub-states found by the state differ.
 */
fun createAppStore(): ReduxStore<MainState> = ReduxStore(MainState(), RootReducer(), StateDiffer())
