package app.alerts.subscription

import app.redux2.DeltaSubscriber
import app.state2.OnboardingState
import redux.UiState

// Invokes the callback with the first onboarding state in the delta whose id matches [stateId].
class MatchingIdSubscriber(
    private val stateId: String,
    private val onResult: (OnboardingState) -> Unit
) : DeltaSubscriber {
    override fun onDelta(delta: List<UiState>) {
        // Only the first match is reported; later states with the same id in this delta are
        // ignored, and no match calls nothing.
        delta.filterIsInstance<OnboardingState>() // Get for this type
            .find { it.stateId == stateId }
            ?.let {
                onResult(it)
            }
    }
}
