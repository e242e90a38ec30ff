/*
 * Tracks progress through a fixed list of onboarding steps for one state id. The current step is
 * the higher of the feed's stored step and the session's saved step, and it is re-read before each
 * move. Moving forward saves to the session, dispatches StepState actions to the store and runs
 * that step's callback. A currentStep equal to stepCount, one more than the number of steps, marks
 * the flow as finished. Subscribers added through the observe methods stay in the store until
 * release removes them.
 */
package app.stepper

import app.alerts.query.FeedSelectors
import app.alerts.subscription.FilteredResultSubscriber
import app.alerts.subscription.MatchingIdSubscriber
import app.session.SessionRepository
import app.state2.MainState
import app.state2.OnboardingState
import app.state3.StepState
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.redux.Store

abstract class StepNavigator(
    private val stateId: String,
    private val store: Store<MainState>,
    private val query: FeedSelectors,
    private val sessionRepository: SessionRepository,
    private val calendarUtils: CalendarUtils,
) {
    private var pageListener: ((Int) -> Unit)? = null
    private var stepSubscriber: MatchingIdSubscriber? = null
    private var stateSubscriber: FilteredResultSubscriber? = null
    /**
     * -1 is only the value before init, and syncStep replaces it during construction.
     */
    open var currentStep: Int = -1
    
    abstract fun getSteps(): List<Step>
    
    /**
     * With three steps stepCount is 4, so positions 0 to 3 are valid, while 4, the finished
     * position, is not.
     */
    open val hasValidPosition: Boolean
        get() = currentStep in 0 until stepCount
    
    /**
     * getSteps is called here through stepCount during base-class construction, so subclasses must
     * return their steps before their own properties are initialized.
     */
    init {
        syncStep()
    }
    
    private fun hasStep(step: Int): Boolean {
        return getSteps().any { it.step == step }
    }
    
    private fun syncStep() {
        val onboardingStep = query.getOnboardingStep(stateId)
        // A missing onboarding step counts as -1, and the higher of the feed and session values
        // wins. For example, step 2 and session 3 give 3.
        val maxStep = maxOf(onboardingStep ?: -1, sessionRepository.getGroupOnboardingStep())
        // Without any stored progress the flow counts as finished.
        currentStep = if (maxStep == -1) stepCount else maxStep
    }
    
    /**
     * The session is written first and currentStep last, so the step's callback runs while
     * currentStep still holds the previous step.
     */
    private fun selectStep(step: Int) {
        sessionRepository.setGroupOnboardingStep(step)
        store.dispatch(StepState.NextState(stateId, step))
        getSteps().find { it.step == step }?.dispatchCallback()
        currentStep = step
    }
    
    /**
     * Removes both subscribers from the store and drops the page listener, and a second call only
     * finds null fields.
     */
    open fun release() {
        stepSubscriber?.let { store.removeSubscriber(it) }
        stepSubscriber = null
        stateSubscriber?.let { store.removeSubscriber(it) }
        stateSubscriber = null
        pageListener = null
    }
    
    /**
     * A null step is sent as -1, stamped with the current time.
     */
    fun dispatchStepChanged(step: Int?) {
        store.dispatch(StepState.StepChangedState(stateId, step ?: -1, calendarUtils.getCurrentTimeMillis()))
    }
    
    /**
     * Sets step 0 in the store only and leaves the session value as it is, so the next syncStep
     * can raise currentStep back to the saved step.
     */
    open fun reset() {
        currentStep = 0
        store.dispatch(StepState.NextState(stateId, currentStep))
    }
    
    /**
     * Saves stepCount to the session, so later syncStep calls keep the flow finished. With three
     * steps, 4 is stored, and the larger of the feed's step and 4 is at least 4.
     */
    open fun complete() {
        store.dispatch(StepState.EndState(stateId))
        currentStep = stepCount
        sessionRepository.setGroupOnboardingStep(currentStep)
    }
    
    /**
     * Only one step subscriber is kept, because the previous one is removed from the store before
     * the new one is added.
     */
    open fun observeStep(callback: (step: Int) -> Unit) {
        val subscriber = MatchingIdSubscriber(stateId) { state: OnboardingState -> callback(state.step) }
        stepSubscriber?.let { store.removeSubscriber(it) }
        stepSubscriber = subscriber
        store.addSubscriber(subscriber)
    }
    
    /**
     * An existing subscriber is reused, so a later callback is not attached while the first
     * subscriber remains.
     */
    open fun observeStateChanges(callback: (state: OnboardingState) -> Unit) {
        val subscriber = stateSubscriber ?: FilteredResultSubscriber(callback)
        stateSubscriber = subscriber
        store.addSubscriber(subscriber)
    }
    
    /**
     * After the resync, the listener hears the step only while the flow is not finished.
     */
    open fun notifyIfNotLast() {
        syncStep()
        if (currentStep < stepCount) {
            pageListener?.invoke(currentStep)
        }
    }
    
    /**
     * With currentStep 1, moveTo(0) does nothing and moveTo(1) re-announces step 1. moveTo(2)
     * selects step 2 when a Step with that number exists, and otherwise it announces -1.
     */
    open fun moveTo(step: Int) {
        syncStep()
        when {
            step < currentStep -> Unit
            step == currentStep -> dispatchStepChanged(currentStep)
            currentStep < 0 || !hasStep(step) -> dispatchStepChanged(null)
            else -> selectStep(step)
        }
    }
    
    private val stepCount: Int
        get() = getSteps().size + 1
    
    open fun setPageListener(callback: ((step: Int) -> Unit)) {
        pageListener = callback
    }
}
