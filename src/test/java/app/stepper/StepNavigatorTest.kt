package app.stepper

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.session.SessionRepository
import calendar.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import redux.createAppStore

@RunWith(RobolectricTestRunner::class)
class StepNavigatorTest {

    private class Session(var step: Int) : SessionRepository {
        override suspend fun getCurrentSession(): LoggedUser? = null
        override suspend fun login(username: String?, password: String?): LoggedUser = throw UnsupportedOperationException()
        override suspend fun create(username: String?, password: String?, moderationToken: String?): LoggedUser =
            throw UnsupportedOperationException()
        override fun getSessionCount(): Long = 0
        override fun setGroupOnboardingStep(step: Int) { this.step = step }
        override fun getGroupOnboardingStep(): Int = step
        override fun incrementSessionCount() = Unit
    }

    private object Clock : CalendarUtils {
        override fun getDayOfMonth(): Int = 1
        override val month: Int = 1
        override fun getCurrentTimeMillis(): Long = 500L
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long): Long = endMilliseconds - startMilliseconds
    }

    private val store = createAppStore()
    private val reached = mutableListOf<Int>()

    private fun navigator(session: Session) = object : StepNavigator("tour", store, FeedSelectors(store), session, Clock) {
        override fun getSteps() = listOf(Step(0) { reached += it }, Step(1) { reached += it }, Step(2) { reached += it })
    }

    @Test
    fun movingOnStoresTheStepInTheSessionAndTheStore() {
        val session = Session(0)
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
        val session = Session(2)
        val navigator = navigator(session)

        navigator.moveTo(0)
        assertEquals(2, navigator.currentStep)
        assertEquals(null, store.current.onboardingState["tour"])

        navigator.moveTo(7)
        assertEquals(0, store.current.onboardingState["tour"]!!.step)
        assertEquals(500L, store.current.onboardingState["tour"]!!.timestamp)
        assertTrue(reached.isEmpty())
    }

    @Test
    fun withoutProgressTheFlowCountsAsFinishedAndCompleteEndsIt() {
        val navigator = navigator(Session(-1))
        assertFalse(navigator.hasValidPosition)

        navigator.reset()
        assertTrue(navigator.hasValidPosition)

        navigator.complete()
        assertTrue(store.current.onboardingState["tour"]!!.hasCompleted)
        assertFalse(navigator.hasValidPosition)
    }
}
