/*
 * Tests the groups screen without running its lifecycle: the activity is only built, and its view
 * models and navigator are replaced with the setup's fakes before any test touches it. The
 * navigator proxy appends each method name it receives to the setup's shared call list, so each
 * test checks its join, leave and navigation calls, in order, in that one list.
 */
package com.evnofen.feature.groups

import app.navigation3.AppNavigator
import app.state2.GroupsTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import resources.ViewIds

/** The groups screen: a tap joins at once, leaving asks first, a refused post shows a dialog; the headers open their lists. */
@RunWith(RobolectricTestRunner::class)
class GroupsActivityTest {

    private val setup = GroupsTestSetup()
    private val calls = setup.calls
    private val onboarding = setup.onboarding
    private val activity = Robolectric.buildActivity(GroupsActivity::class.java).get().also {
        it.ucGroupsViewModel = setup.picker
        it.groupViewModel = setup.composer
        // The proxy answers every navigator call with null after recording it, so a header tap
        // shows up as an entry such as "openTrendingGroups".
        it.navigationCoordinator = setup.proxy<AppNavigator> { name, _ ->
            calls += name
            null
        }
        it.groupsOnboardingViewModel = onboarding
    }

    private fun group(id: String) = setup.group(id)

    @Test
    fun joiningIsAtOnceAndLeavingWaitsForTheDialog() {
        // With false the toggle joins at once and records "a:false"; with true it asks with a
        // dialog first.
        activity.onJoinToggled(group("a"), false)
        assertEquals(listOf("a:false"), calls)
        assertTrue(onboarding.hasSelectedGroups())
        assertNull(ShadowDialog.getLatestDialog())

        activity.onJoinToggled(group("a"), true)
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertEquals(listOf("a:false"), calls)
        // The leave is recorded only after the dialog's OK click, so the list grows to two entries
        // only here.
        dialog.findViewById<android.view.View>(ViewIds.okButton).performClick()
        assertEquals(listOf("a:false", "a:true"), calls)
        assertFalse(onboarding.hasSelectedGroups())
    }

    @Test
    fun aUserWhoMayNotPostGetsADialogAndJoinsNothing() {
        // With posting refused, the toggle records nothing and selects nothing, and shows a
        // dialog.
        setup.canPost = false
        activity.onJoinToggled(group("b"), false)
        assertTrue(calls.isEmpty())
        assertFalse(onboarding.hasSelectedGroups())
        assertNotNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theTrendingAndOfficialHeadersOpenTheirListsAndOthersDoNothing() {
        activity.onResult(GroupsTab.Trending)
        activity.onResult(GroupsTab.Official)
        activity.onResult(GroupsTab.MyGroups)
        // MyGroups and a value that is no tab add nothing, so only two navigator calls are
        // expected.
        activity.onResult("not a tab")
        assertEquals(listOf("openTrendingGroups", "openOfficialGroups"), calls)
    }
}
