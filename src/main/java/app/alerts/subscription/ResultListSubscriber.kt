package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.LevelsState
import redux.UiState

// This is very similar to a Predicate in Flow, as in it emits only specific values that
// need to be filtered. It is also similar to the `map` function in that it maps the result
// to the output you want.
class ResultListSubscriber(private val onResult: (LevelsState) -> Unit) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Every LevelsState in the delta triggers the callback, in delta order; an empty delta
        // calls nothing.
        delta.filterIsInstance<LevelsState>()
            .map { onResult(it) }
    }
}
