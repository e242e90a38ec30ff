package app.reducer

import app.state2.OnboardingState

/**
 * The onboarding steps of each tracked flow, keyed by its state id.
 */
typealias TrackMap = Map<String, OnboardingState>
