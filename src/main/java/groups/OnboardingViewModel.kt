package groups

import app.alerts.query.FeedSelectors
import app.session.SessionRepository
import app.state2.MainState
import app.state3.GroupSelection
import app.state3.OnboardingCompleted
import app.state3.ShowAddGroupHint
import app.state3.ShowAgeGate
import app.state3.ShowBadgesPopup
import app.state3.ShowJoinList
import app.state3.ShowTapGroupHint
import app.stepper.Step
import app.stepper.StepNavigator
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

class OnboardingViewModel(
    private val store: Store<MainState>,
    query: FeedSelectors,
    sessionRepository: SessionRepository,
    calendarUtils: CalendarUtils,
) : StepNavigator("groupsOnboarding", store, query, sessionRepository, calendarUtils) {

    /**
     * A set, so selecting the same id twice keeps one entry.
     */
    private val selectedGroupIds = HashSet<String>()

    override fun complete() {
        // Does nothing, and dispatches nothing, unless hasValidPosition() holds.
        if (!hasValidPosition()) return
        super.complete()
        store.dispatch(OnboardingCompleted)
    }

    /**
     * Steps are keyed by enum ordinal, not list position, so ShouldTapAddGroup can precede
     * ShouldTapGroup here.
     */
    override fun getSteps(): List<Step> = listOf(
        Step(OnboardingStep.OnboardingStart.ordinal) { index -> dispatchStepChanged(index) },
        Step(OnboardingStep.ShouldSeeAgeGate.ordinal) { index ->
            dispatchStepChanged(index)
            store.dispatch(ShowAgeGate)
        },
        Step(OnboardingStep.ShouldSeeJoinList.ordinal) { index ->
            dispatchStepChanged(index)
            store.dispatch(ShowJoinList)
            store.dispatch(GroupSelection.Shown)
        },
        Step(OnboardingStep.ShouldTapAddGroup.ordinal) { index ->
            dispatchStepChanged(index)
            store.dispatch(ShowAddGroupHint)
        },
        Step(OnboardingStep.ShouldTapGroup.ordinal) { index ->
            dispatchStepChanged(index)
            store.dispatch(ShowTapGroupHint)
        },
        Step(OnboardingStep.ShouldSeeBadgesPopup.ordinal) {
            store.dispatch(ShowBadgesPopup)
        }
    )

    fun selectGroupClicked() {
        // No selected ids gives Empty, not Confirmed.
        if (hasSelectedGroups()) {
            store.dispatch(GroupSelection.Confirmed)
        } else {
            store.dispatch(GroupSelection.Empty)
        }
    }

    fun selectGroup(groupId: String, selected: Boolean) {
        // Toggled is dispatched either way; the local set follows selected.
        store.dispatch(GroupSelection.Toggled(groupId))
        if (selected) {
            addSelectedGroup(groupId)
        } else {
            removeSelectedGroup(groupId)
        }
    }

    fun goToStep(step: OnboardingStep) {
        // Moves unless the step is already current and shouldRetrigger is false. For example,
        // goToStep(ShouldSeeBadgesPopup) while on it is skipped.
        if ((step.shouldRetrigger && currentStep == step.ordinal) ||
            currentStep != step.ordinal
        ) {
            moveTo(step.ordinal)
        }
    }

    fun hasSelectedGroups(): Boolean = selectedGroupIds.isNotEmpty()

    fun addSelectedGroup(id: String) { selectedGroupIds.add(id) }

    fun removeSelectedGroup(id: String) { selectedGroupIds.remove(id) }

    companion object
}
