/*
 * Tests leaving a group against a real ReduxStore and UserGroupViewModel, with the repository
 * replaced by a dynamic proxy that records removed ids or throws a preset failure. The first test
 * goes through the inflated LeaveGroupView's OK button, whose listener calls setTitle. The second
 * calls setTitle directly and follows the failure to the callback and the store. Unconfined
 * dispatchers run the view model's work inline, so assertions made right after the call see its
 * outcome.
 */
package com.evnofen.feature.groups.leave

import android.app.Activity
import android.view.View
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.reducer.ListReducer
import app.state2.MainState
import app.state2.UserGroupsState
import app.stickers.diff.StateDiffer
import app.viewstate.LeaveGroupViewState
import com.evnofen.feature.groups.GroupLayouts
import com.evnofen.feature.groups.GroupResourceIds
import app.mvi.inflateLayout
import groups.UserGroupViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore

/** Leaving a group: OK removes the user from it; the screen closes on success, reports a failure. */
@RunWith(RobolectricTestRunner::class)
class LeaveGroupViewTest {

    private val removed = mutableListOf<String>()
    private var failure: Throwable? = null
    /**
     * The proxy accepts only removeFromGroup; any other method fails the check with its name. A
     * non-null failure is thrown before anything is recorded. Otherwise the second argument is
     * taken as the group id.
     */
    private val groups = Proxy.newProxyInstance(
        GroupsRepository::class.java.classLoader, arrayOf(GroupsRepository::class.java)
    ) { _, method, args ->
        check(method.name == "removeFromGroup") { method.name }
        failure?.let { throw it }
        removed += args[1] as String
        Unit
    } as GroupsRepository

    /**
     * The reducer hands each action to ListReducer for mainGroupState alone and copies the rest of
     * MainState unchanged.
     */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> { context ->
            { state, action -> state.copy(mainGroupState = ListReducer().reduce(context)(state.mainGroupState, action)) }
        },
        StateDiffer()
    )
    /**
     * With an Unconfined scope and dispatcher, launched work runs on the calling thread until its
     * first suspension, so no looper needs idling.
     */
    private val viewModel = UserGroupViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, groups, FeedSelectors(store)
    )

    // Shown as the screen shows it: its buttons listen once the view is attached.
    private fun leaveView(): LeaveGroupView {
        // setup() takes the activity through create, start and resume, so setContentView attaches
        // the view to a live window.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return LeaveGroupView(activity).also {
            it.inflateLayout(GroupLayouts.leaveGroup)
            activity.setContentView(it)
        }
    }

    @Test
    fun okLeavesTheGroupAndFinishes() {
        val states = mutableListOf<UserGroupsState>()
        var finished = false
        viewModel.setOnGroupLoaded { states += it }
        viewModel.setOnFinished { finished = true }
        val view = leaveView()
        // The OK listener stands in for the screen's wiring: the tap asks the view model to leave
        // g1.
        view.setOnOkListener { viewModel.setTitle("g1") }

        view.findViewById<View>(GroupResourceIds.okButton).performClick()

        assertEquals(listOf("g1"), removed)
        assertTrue(finished)
        assertTrue(states.any { it.isDeleting })
        // The first deleting state, wrapped in LeaveGroupViewState, must disable the view while
        // the removal is under way.
        assertFalse(LeaveGroupViewState(states.first { it.isDeleting }).isEnabled)
    }

    @Test
    fun aFailedLeaveReportsTheErrorAndStaysOpen() {
        // Set before the call, so the proxy throws when removeFromGroup is reached.
        failure = IllegalStateException("offline")
        var reported: Throwable? = null
        var finished = false
        viewModel.setOnFailure { reported = it }
        viewModel.setOnFinished { finished = true }

        viewModel.setTitle("g1")

        assertSame(failure, reported)
        assertFalse(finished)
        // assertSame requires the very thrown instance to be kept as the user state's error.
        assertSame(failure, store.stateFlow.value.mainGroupState.user.error)
    }
}
