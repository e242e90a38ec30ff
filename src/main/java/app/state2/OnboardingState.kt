/*
 * UI state for onboarding progress: a step number starting at zero and a completion flag.
 */
package app.state2

import redux.UiState

data class OnboardingState(
    val stateId: String? = null,
    val step: Int = 0,
    val hasCompleted: Boolean = false,
    val timestamp: Long = 0
) : UiState
