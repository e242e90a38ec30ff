package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.OnboardingState
import redux.UiState

class FilteredResultSubscriber(
    private val onResult: (OnboardingState) -> Unit
) :
    DeltaSubscriber {
    /**
     * Onboarding states that have not completed are dropped silently; each completed one gets its
     * own callback.
     */
    override fun onDelta(delta: List<UiState>) {
        delta.filterIsInstance<OnboardingState>() // Get for this type
            .filter { it.hasCompleted } // Get matching state
            .map { onResult(it) } // Invoke callback
    }
}
