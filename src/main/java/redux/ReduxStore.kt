package redux

import com.mivolor.pj.mobile.common.shared.redux.Store
import kotlinx.coroutines.flow.MutableStateFlow
import app.redux.Middleware
import app.redux.Store2 as MiddlewareApplier
import app.redux.ReduxStore as MiddlewareRegistry
import app.redux2.DeltaDispatcher
import app.redux2.DeltaSubscriber
import app.redux2.SubscriberRegistry

/**
 * Store that reduces each dispatched action into a new state, reports the changed parts of the
 * state to the subscribers and then passes the action on to the middleware.
 */
class ReduxStore<S : UiState>(
    initialState: S,
    reducer: Reducer<S, S>,
    private val delta: StateDelta<S>,
    private val applier: MiddlewareApplier<S> = MiddlewareRegistry(),
    private val updater: DeltaDispatcher = SubscriberRegistry()
) : Store<S> {
    override var current : S = initialState
        private set

    override val reducer : Reducer<S, S> = reducer

    override val stateFlow : MutableStateFlow<S> = MutableStateFlow(initialState)

    /**
     * Order matters: the delta needs the old state, so it is computed before current is replaced.
     * Subscribers then get the changes, middleware sees the new state, and stateFlow updates last.
     */
    override fun dispatch(action : Action) {
         // The reducer gets the current state as context and returns the step function, which is
         // then applied to that same state.
         val newState = reducer
             .reduce(current)
             .invoke(current, action)

        val changedStates = delta
             .computeDelta(current, newState)

        current = newState
        updater
            .dispatch(changedStates)

        // Middleware gets the already reduced state, not the one the action was dispatched
        // against.
        applier
            .handle(current, action)

        // current, not newState: an action that a middleware or subscriber dispatched meanwhile
        // has already moved current on, and the flow must not go back to the state before it.
        stateFlow
            .value = current
    }

    override fun addMiddleware(middleware : Middleware<S>) : Boolean {
        return applier.addMiddleware(middleware)
    }

    override fun addSubscriber(subscriber : DeltaSubscriber) : Boolean {
        return updater.addSubscriber(subscriber)
    }

    /**
     * Only current changes here. Subscribers and middleware are not called, and stateFlow keeps
     * its last value until the next dispatch.
     */
    override fun reset(toState : S) {
        current = toState
    }

    override fun clearAllMiddleware() {
        applier.clearAllMiddleware()
    }

    override fun clearAllSubscribers() {
        updater.clearAllSubscribers()
    }

    override val allMiddleware : Set<Middleware<S>>
        get() = applier.allMiddleware

    override val allSubscribers : Set<DeltaSubscriber>
        get() = updater.allSubscribers

    override fun removeMiddleware(middleware : Middleware<S>) : Boolean {
        return applier.removeMiddleware(middleware)
    }

    override fun removeSubscriber(subscriber : DeltaSubscriber) : Boolean {
        return updater.removeSubscriber(subscriber)
    }
}
