/*
 * Fans each handled action and state out to every registered middleware, in the set's iteration
 * order.
 */
package app.redux

import redux.Action
import redux.UiState

class ReduxStore<S : UiState> : Store2<S> {
    /**
     * A set, so adding the same middleware twice is ignored and returns false.
     */
    private val middlewares = mutableSetOf<Middleware<S>>()

    override fun handle(state: S, action: Action) {
        middlewares.forEach { it.handle(state, action) }
    }

    override fun addMiddleware(middleware: Middleware<S>): Boolean =
        middlewares.add(middleware)

    override fun clearAllMiddleware() =
        middlewares.clear()

    override val allMiddleware: MutableSet<Middleware<S>>
        get() = middlewares

    override fun removeMiddleware(middleware: Middleware<S>): Boolean =
        middlewares.remove(middleware)
}
