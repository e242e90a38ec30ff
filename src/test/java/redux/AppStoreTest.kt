/*
 * Checks the app's real store through actions that each change one slice. The slices are group
 * creation drafts, the notifications toggle, group lists, config, the username form and onboarding
 * steps. The first test uses the shared AppStoreHolder.store; the others build a fresh store with
 * createAppStore. After dispatching, each test reads store.current for the slice it changed and,
 * where it matters, checks that other slices kept their identity.
 */
package redux

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.redux2.DeltaSubscriber
import app.state2.ConfigState
import app.state2.CreateUCGroupState
import app.state2.UsernameStatus
import app.state2.UsernameStep
import app.state3.ConfigResult
import app.state3.FormEvent
import app.state3.GroupState
import app.state3.StepState
import app.state3.ToggleAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class AppStoreTest {

    @Test
    fun theAppStoreReducesAnActionIntoItsSliceAndReportsIt() {
        // This store is shared, so the test uses its own key and removes its subscriber in
        // finally, which keeps the subscriber from staying on the store after the test.
        val store = AppStoreHolder.store
        val seen = mutableListOf<UiState>()
        val subscriber = object : DeltaSubscriber {
            override fun onDelta(delta: List<UiState>) { seen += delta }
        }
        store.addSubscriber(subscriber)
        try {
            store.dispatch(GroupState.Update.Started("store-test"))
        } finally {
            store.removeSubscriber(subscriber)
        }

        // Started creates a draft under the given key with a non-null group.
        val draft = store.current.createUcGroupState["store-test"]
        assertNotNull(draft!!.group)
        // The delta may carry other slice types, so it is filtered to the group-draft state; the
        // one reported must equal the draft now in current.
        assertEquals(listOf<UiState>(draft), seen.filterIsInstance<CreateUCGroupState>())
        // stateFlow holds the very same draft object as current.
        assertSame(draft, store.stateFlow.value.createUcGroupState["store-test"])
    }

    @Test
    fun anActionLeavesTheOtherSlicesAsTheyWere() {
        val store = createAppStore()
        val before = store.current

        // ToggleValue sets isEnabled to false and the timestamp to 42; LoadingStarted then sets
        // isSubmitting.
        store.dispatch(ToggleAction.ToggleValue(false, 42))
        store.dispatch(ToggleAction.LoadingStarted)

        val after = store.current
        assertFalse(after.notificationsState.isEnabled)
        assertTrue(after.notificationsState.isSubmitting)
        assertEquals(42, after.notificationsState.timestamp)
        // assertSame shows that slices the actions don't touch keep the same instances rather than
        // copies.
        assertSame(before.avatarState, after.avatarState)
        assertSame(before.mainGroupState, after.mainGroupState)
        assertSame(before.createUcGroupState, after.createUcGroupState)
    }

    @Test
    fun oneGroupActionReachesEveryListThatShowsTheGroup() {
        val store = createAppStore()
        val group = app.copy.LocalGroup(id = "g1", isMember = false)

        // A single toggle for a non-member group puts g1 in both my groups and the main join list.
        store.dispatch(GroupState.ToggleState.ToggleUpdate(group, false))

        assertEquals(listOf("g1"), store.current.ucGroupsState.myGroups.groups.map { it.group.id })
        assertEquals(listOf("g1"), store.current.mainGroupState.join.groups.map { it.group.id })
    }

    @Test
    fun aFailedConfigFetchFallsBackToTheDefaultsAtThatTime() {
        val store = createAppStore()

        store.dispatch(ConfigResult.ConfigError(1234L, RuntimeException("offline")))

        // The error's time, 1234, becomes the startTime of the default carousel config.
        assertEquals(ConfigState.defaultCarousel.copy(startTime = 1234L), store.current.configState)
    }

    @Test
    fun usernameFormKeepsInputAndCheckResultPerStep() {
        val store = createAppStore()
        val step = UsernameStep.CreateUsername

        store.dispatch(FormEvent.ResetEvent(step, 7L))
        store.dispatch(FormEvent.UpdateInputEvent(step, "sam"))
        store.dispatch(FormEvent.OutputValidatedEvent(step, UsernameStatus.VALID))

        val state = store.current.usernameState[step]!!
        assertEquals("sam", state.input)
        assertEquals(UsernameStatus.VALID, state.output)
        // UpdateUsername has no entry, since state is kept per step key.
        assertEquals(null, store.current.usernameState[UsernameStep.UpdateUsername])
    }

    @Test
    fun onboardingStepsMoveOnKeepTheStepWhenNoneIsGivenAndEnd() {
        val store = createAppStore()

        store.dispatch(StepState.NextState("tour", 2))
        // A step of -1 leaves the step at 2.
        store.dispatch(StepState.StepChangedState("tour", -1, 9L))
        assertEquals(2, store.current.onboardingState["tour"]!!.step)

        store.dispatch(StepState.EndState("tour"))
        val ended = store.current.onboardingState["tour"]!!
        // EndState sets the step to -1 and marks the flow completed.
        assertEquals(-1, ended.step)
        assertTrue(ended.hasCompleted)
    }
}
