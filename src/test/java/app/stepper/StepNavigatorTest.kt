/*
 * Tests StepNavigator through an anonymous subclass whose three steps record the index they are
 * entered at. It runs over the app store, an OnboardingSession holding the saved step, and a
 * TestClock. A forward move updates the session, the store entry keyed "tour" and observers. A
 * backward move is dropped. An index outside the list writes step 0 with a timestamp into the
 * store and runs no step.
 */
package app.stepper

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.query.FeedSelectors
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import redux.createAppStore
import testing.OnboardingSession
import testing.TestClock

@RunWith(RobolectricTestRunner::class)
class StepNavigatorTest {

    private val store = createAppStore()
    /**
     * Records which Step callbacks ran, in order.
     */
    private val reached = mutableListOf<Int>()

    private fun navigator(session: OnboardingSession) = object : StepNavigator("tour", store, FeedSelectors(store), session, TestClock()) {
        override fun getSteps() = listOf(Step(0) { reached += it }, Step(1) { reached += it }, Step(2) { reached += it })
    }

    @Test
    fun movingOnStoresTheStepInTheSessionAndTheStore() {
        val session = OnboardingSession(0)
        val navigator = navigator(session)
        val seen = mutableListOf<Int>()
        navigator.observeStep { seen += it }

        navigator.moveTo(1)

        assertEquals(1, session.step)
        assertEquals(1, store.current.onboardingState["tour"]!!.step)
        assertEquals(listOf(1), reached)
        assertEquals(listOf(1), seen)
        assertTrue(navigator.hasValidPosition)
    }

    @Test
    fun goingBackIsIgnoredAndAnUnknownStepIsAnnouncedAsNone() {
        val session = OnboardingSession(2)
        val navigator = navigator(session)

        // From step 2, moving to 0 goes back: nothing changes and no store entry is created.
        navigator.moveTo(0)
        assertEquals(2, navigator.currentStep)
        assertEquals(null, store.current.onboardingState["tour"])

        navigator.moveTo(7)
        assertEquals(0, store.current.onboardingState["tour"]!!.step)
        // The timestamp 500 is what the store records with TestClock as the clock.
        assertEquals(500L, store.current.onboardingState["tour"]!!.timestamp)
        assertTrue(reached.isEmpty())
    }

    @Test
    fun withoutProgressTheFlowCountsAsFinishedAndCompleteEndsIt() {
        // A session step of -1 gives no valid position; reset gives one, and complete marks the
        // flow finished and drops it again.
        val navigator = navigator(OnboardingSession(-1))
        assertFalse(navigator.hasValidPosition)

        navigator.reset()
        assertTrue(navigator.hasValidPosition)

        navigator.complete()
        assertTrue(store.current.onboardingState["tour"]!!.hasCompleted)
        assertFalse(navigator.hasValidPosition)
    }
}
