/*
 * Drives the first-run group picker's onJoinToggled directly on an activity built from a shared
 * GroupsTestSetup, then checks three things: the toggles the setup recorded, the onboarding view
 * model's selection, and the latest dialog.
 */
package com.evnofen.feature.groups.initial

import com.evnofen.feature.groups.GroupsTestSetup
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

/** The first-run group picker: a tap joins or leaves, a refused post shows a dialog, the pick is remembered. */
@RunWith(RobolectricTestRunner::class)
class InitialJoinGroupsActivityTest {

    private val setup = GroupsTestSetup()
    private val selected = setup.calls
    private val onboarding = setup.onboarding
    /**
     * Only get() is called, so the activity is never created. The three view model fields are
     * swapped in before any test touches it, and each test gets its own instance.
     */
    private val activity = Robolectric.buildActivity(InitialJoinGroupsActivity::class.java).get().also {
        it.trendingGroupsViewModel = setup.picker
        it.groupViewModel = setup.composer
        it.groupsOnboardingViewModel = onboarding
    }

    private fun group(id: String) = setup.group(id)

    @Test
    fun joiningPicksTheGroupAndLeavingDropsIt() {
        activity.onJoinToggled(group("a"), false)
        assertTrue(onboarding.hasSelectedGroups())
        activity.onJoinToggled(group("a"), true)
        assertFalse(onboarding.hasSelectedGroups())
        // The setup records each toggle as id and flag, in order. Both taps therefore show here
        // even though the selection ends empty.
        assertEquals(listOf("a:false", "a:true"), selected)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aUserWhoMayNotPostGetsADialogAndJoinsNothing() {
        // Set before the tap, so this toggle takes the refusal path.
        setup.canPost = false
        activity.onJoinToggled(group("b"), false)
        assertTrue(selected.isEmpty())
        assertNotNull(ShadowDialog.getLatestDialog())
        // The refused join is not remembered as a pick.
        assertFalse(onboarding.hasSelectedGroups())
    }
}
