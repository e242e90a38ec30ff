package app.reducer

import redux.Action

/**
 * The step function a redux.Reducer hands out: the old state and an action give the new state.
 */
typealias CompleteReducer<S> = (S, Action) -> S
