/*
 * Runs a fixed handler whenever the predicate matches an incoming action; the state argument is
 * ignored.
 */
package app.redux

import app.state2.MainState
import redux.Action

class ComparisonMiddleware(private val comparison: (Action) -> Boolean, private val handler: () -> Unit) :
    Middleware<MainState> {
    override fun handle(state: MainState, action: Action) {
        if (comparison.invoke(action)) {
            handler.invoke()
        }
    }
}
