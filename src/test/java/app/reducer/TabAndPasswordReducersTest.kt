/*
 * Tests two reducers directly as functions: reduce(MainState()) returns a function from the
 * current slice and an action to the next slice. Each test chains these calls, feeding the result
 * of one step into the next, and compares whole states or instances. Tab badges only change for
 * tabs that already have a badge entry. The password slice keeps the typed text, the visibility
 * toggle and the failure.
 */
package app.reducer

import app.state2.MainState
import app.state2.TabBadgeState
import app.state2.TabState
import app.state2.UpdatePasswordState
import app.state3.BadgeAction
import app.state3.PasswordAction
import enums.NavigationTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reducers as RootReducer runs them: each reduces its own slice of MainState.
 */
@RunWith(RobolectricTestRunner::class)
class TabAndPasswordReducersTest {

    /**
     * ProgressReducer's function works on TabState; it is built from a default MainState.
     */
    private val tabs = ProgressReducer().reduce(MainState())
    private val password = SessionStateReducer().reduce(MainState())

    @Test
    fun selectingEventsHidesItsBadgeAndBadgesMoveOnlyWhereTheyExist() {
        // Toggling the EVENTS badge visible while HOME is selected gives EVENTS a visible badge
        // entry.
        val shown = tabs(TabState(NavigationTab.HOME), BadgeAction.ToggleBadgeVisibility(NavigationTab.EVENTS, true))
        assertTrue(shown.tabBadges.getValue(NavigationTab.EVENTS).isVisible)

        // Moving the badge to x = 120.5 keeps it visible; the whole TabBadgeState is compared.
        val moved = tabs(shown, BadgeAction.UpdateBadgeXPosition(NavigationTab.EVENTS, 120.5))
        assertEquals(TabBadgeState(centreXCoordinate = 120.5, isVisible = true), moved.tabBadges[NavigationTab.EVENTS])

        // Selecting EVENTS both changes the selected tab and hides that tab's badge.
        val selected = tabs(moved, BadgeAction.SelectTab(NavigationTab.EVENTS))
        assertEquals(NavigationTab.EVENTS, selected.selectedTab)
        assertFalse(selected.tabBadges.getValue(NavigationTab.EVENTS).isVisible)

        // HOME has no badge entry here, so the update returns the same state instance unchanged.
        assertSame(selected, tabs(selected, BadgeAction.UpdateBadgeXPosition(NavigationTab.HOME, 3.0)))
    }

    @Test
    fun passwordResetKeepsOnlyTheTimestampAndCancelTogglesVisibility() {
        val typed = password(UpdatePasswordState(), PasswordAction.UpdatePassword("hunter22"))
        assertEquals("hunter22", typed.newPassword)

        // Cancel flips isPasswordShown each time: the first call shows the password and the second
        // hides it again.
        val shown = password(typed, PasswordAction.Cancel)
        assertTrue(shown.isPasswordShown)
        assertFalse(password(shown, PasswordAction.Cancel).isPasswordShown)

        // The reset yields a default state carrying only timestamp 42, dropping the typed password
        // and the shown flag.
        assertEquals(UpdatePasswordState(timestamp = 42L), password(shown, PasswordAction.ResetPassword(42L)))
    }

    @Test
    fun failedPasswordKeepsTheErrorAndGivesTheButtonBack() {
        val error = IllegalArgumentException("too short")
        val submitted = password(UpdatePasswordState(), PasswordAction.SubmitPassword("u1", "hunter22"))
        // The failure keeps the exact error instance and turns isProcessing off, so the submit
        // button can be used again.
        val failed = password(submitted, PasswordAction.PasswordFail(error))
        assertSame(error, failed.error)
        assertFalse(failed.isProcessing)
    }
}
