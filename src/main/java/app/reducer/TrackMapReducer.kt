/*
 * Keeps onboarding progress per state id in a TrackMap. Each step change, next step or end action
 * writes one OnboardingState under the action's stateId, and other actions return the map
 * unchanged.
 */
package app.reducer

import app.state2.MainState
import app.state2.OnboardingState
import app.state3.StepState
import app.util.plusEntry
import redux.Reducer

class TrackMapReducer : Reducer<MainState, TrackMap> {

    /**
     * An ended entry stores step -1 with its third argument true.
     */
    private fun TrackMap.markCompleted(action: StepState.EndState) = plusEntry(action.stateId, OnboardingState(action.stateId, -1, true))

    private fun TrackMap.setStep(action: StepState.NextState) = plusEntry(action.stateId, OnboardingState(action.stateId, action.step, false))

    private fun TrackMap.changeStep(action: StepState.StepChangedState): TrackMap {
        val currentStep = get(action.stateId)?.step ?: 0
        // A step of -1 keeps the stored step, or 0 when no entry exists: a stored 3 with step -1
        // gives 3, while step 5 gives 5.
        val nextStep = if (action.step != -1) action.step else currentStep
        return plusEntry(action.stateId, OnboardingState(action.stateId, nextStep, false, action.timestamp))
    }

    override fun reduce(context: MainState): CompleteReducer<TrackMap> = { old, action ->
        when (action) {

            is StepState.StepChangedState -> old.changeStep(action)

            is StepState.NextState -> old.setStep(action)

            is StepState.EndState -> old.markCompleted(action)

            else -> old
        }
    }

}
