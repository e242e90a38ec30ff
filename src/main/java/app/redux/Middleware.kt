/*
 * Receives each state-and-action pair a store passes to it.
 */
package app.redux

import redux.Action
import redux.UiState

interface Middleware<S : UiState> {
    fun handle(state: S, action: Action)
}
