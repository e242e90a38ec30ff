/*
 * Checks ReduxStore with a small Counter state, a reducer that adds or renames, and a delta
 * holding the whole new state when it changed. It shows that dispatch updates both current and
 * stateFlow, including a dispatch nested inside a middleware. Middleware sees the reduced state
 * once for each action, and subscribers get a delta on every dispatch. reset replaces current
 * without notifying anyone and without touching stateFlow.
 */
package redux

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.redux.Middleware
import app.redux2.DeltaSubscriber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class ReduxStoreTest {

    data class Counter(val count: Int = 0, val label: String = "") : UiState
    data class Add(val by: Int) : Action
    data class Rename(val label: String) : Action

    /**
     * The outer lambda receives a context, ignored here, and returns the reducing function;
     * actions it doesn't know leave the state as it is.
     */
    private val reducer = Reducer<Counter, Counter> { _ ->
        { state, action ->
            when (action) {
                is Add -> state.copy(count = state.count + action.by)
                is Rename -> state.copy(label = action.label)
                else -> state
            }
        }
    }

    // Reports the whole new state when it differs from the old one.
    private val delta = StateDelta<Counter> { old, updated -> if (old == updated) emptyList() else listOf(updated) }

    private fun store() = ReduxStore(Counter(), reducer, delta)

    @Test
    fun dispatchReducesIntoCurrentAndStateFlow() {
        val store = store()
        store.dispatch(Add(2))
        store.dispatch(Add(3))
        assertEquals(5, store.current.count)
        assertEquals(Counter(5), store.stateFlow.value)

        // An action that a middleware dispatches meanwhile (the tabs' Home after a new post) stays
        // in the flow after the outer dispatch ends.
        store.addMiddleware(object : Middleware<Counter> {
            // Rename is not an Add, so the nested dispatch doesn't trigger this middleware again.
            override fun handle(state: Counter, action: Action) { if (action is Add) store.dispatch(Rename("home")) }
        })
        store.dispatch(Add(1))
        // 5 + 1 gives 6, and the nested Rename sets the label to "home".
        assertEquals(Counter(6, "home"), store.stateFlow.value)
    }

    @Test
    fun middlewareSeesTheReducedStateAndEachActionOnce() {
        val store = store()
        val seen = mutableListOf<Pair<Int, Action>>()
        val middleware = object : Middleware<Counter> {
            override fun handle(state: Counter, action: Action) {
                seen += state.count to action
            }
        }
        // The first add returns true and the duplicate returns false, so the middleware is
        // registered only once.
        assertTrue(store.addMiddleware(middleware))
        assertFalse(store.addMiddleware(middleware))
        store.dispatch(Add(4))
        // The middleware saw count 4, the state after reducing Add(4), not the starting 0.
        assertEquals(listOf(4 to Add(4)), seen)

        assertTrue(store.removeMiddleware(middleware))
        store.dispatch(Add(1))
        // After removal, the dispatch adds nothing to seen.
        assertEquals(1, seen.size)
    }

    @Test
    fun subscribersGetOnlyTheChangedParts() {
        val store = store()
        val deltas = mutableListOf<List<UiState>>()
        val subscriber = object : DeltaSubscriber {
            override fun onDelta(delta: List<UiState>) {
                deltas += delta
            }
        }
        store.addSubscriber(subscriber)
        store.dispatch(Rename("a"))
        store.dispatch(Rename("a"))
        // The second, unchanged Rename still calls the subscriber, with an empty delta.
        assertEquals(listOf(listOf<UiState>(Counter(0, "a")), emptyList()), deltas)

        store.clearAllSubscribers()
        store.dispatch(Add(1))
        // Cleared subscribers get no more calls, so the count stays at 2.
        assertEquals(2, deltas.size)
        assertTrue(store.allSubscribers.isEmpty())
    }

    @Test
    fun resetReplacesCurrentWithoutNotifying() {
        val store = store()
        val deltas = mutableListOf<List<UiState>>()
        store.addSubscriber(object : DeltaSubscriber {
            override fun onDelta(delta: List<UiState>) {
                deltas += delta
            }
        })
        store.dispatch(Add(7))
        store.reset(Counter(100))
        assertEquals(100, store.current.count)
        // stateFlow still shows 7 and no delta was sent, so reset only changes current.
        assertEquals(Counter(7), store.stateFlow.value)
        assertEquals(1, deltas.size)

        // The next dispatch reduces from the reset state.
        store.dispatch(Add(1))
        // 100 + 1: the reduction starts from the reset state, not from 7.
        assertEquals(Counter(101), store.stateFlow.value)
    }
}
