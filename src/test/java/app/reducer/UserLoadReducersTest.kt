/*
 * Builds reducers from a MainState and applies the returned functions to slices directly, chaining
 * each result into the next call. The initial-load slice counts starts and keeps the last error.
 * The top-friends slice is a map from user id to TopFriendsState and needs a signed-in MainState,
 * because whether a list is the user's own is judged against the logged user's id.
 */
package app.reducer

import app.alerts.model.LoggedUser
import app.state2.InitialLoadFailedState
import app.state2.MainState
import app.state2.SessionState
import app.state2.TopFriendsState
import app.state3.AuthAction
import app.state3.ProfileEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The user-load actions that the session use cases and the top-friends view model send, through the
 * reducers that RootReducer runs on the initial-load and top-friends slices.
 */
@RunWith(RobolectricTestRunner::class)
class UserLoadReducersTest {

    /**
     * A LoggedUser with id "me". The top-friends reducer compares each load's user id with this
     * id.
     */
    private val me = object : LoggedUser {
        override val id = "me"
        override val token = "t"
    }
    private val signedIn = MainState(sessionState = SessionState(loggedUser = me))

    @Test
    fun initialUserLoadCountsRetriesKeepsTheErrorAndSucceedsClean() {
        // DownloadReducer's function works on InitialLoadFailedState.
        val initial = DownloadReducer().reduce(MainState())
        val error = IllegalStateException("offline")

        val first = initial(InitialLoadFailedState(), ProfileEvent.UserLoad.UserLoadStart("me", 1L))
        assertTrue(first.isLoading)
        // The error keeps its exact instance and ends loading.
        val failed = initial(first, ProfileEvent.UserLoad.UserLoadError("me", 2L, error))
        assertSame(error, failed.error)
        assertFalse(failed.isLoading)
        // Two starts give retryCounter 2, and the new start clears the error from the failed
        // attempt.
        val retried = initial(failed, ProfileEvent.UserLoad.UserLoadStart("me", 3L))
        assertEquals(2, retried.retryCounter)
        assertNull(retried.error)

        // InitialLoadFailed replaces the whole slice with a default state carrying only timestamp
        // 9, so the counter is dropped too.
        assertEquals(InitialLoadFailedState(timestamp = 9L), initial(retried, AuthAction.InitialLoadFailed(9L)))
    }

    @Test
    fun topFriendsLoadMarksTheSignedInUsersOwnList() {
        val friends = SelectionReducer().reduce(signedIn)

        // A start for an id missing from the map creates that entry and marks it as loading.
        val loading = friends(emptyMap(), ProfileEvent.UsersLoad.UsersLoadStart("me", 1L))
        assertTrue(loading.getValue("me").isLoading)

        // "me" matches the logged user's id, so isLoggedInUser is true, and loading ends; every
        // other field stays at its default.
        val mine = friends(loading, ProfileEvent.UsersLoad.UsersLoadSuccess("me", 2L, emptyList()))
        assertEquals(TopFriendsState(userId = "me", isLoggedInUser = true), mine.getValue("me"))

        // "sam" differs from "me", so that list is not marked as the user's own.
        val theirs = friends(mine, ProfileEvent.UsersLoad.UsersLoadSuccess("sam", 3L, emptyList()))
        assertFalse(theirs.getValue("sam").isLoggedInUser)
    }

    @Test
    fun editingFlagsOnlyTouchAListThatIsLoaded() {
        val friends = SelectionReducer().reduce(signedIn)
        val loaded = mapOf("me" to TopFriendsState(userId = "me"))

        // Begin sets isEditing on an entry that is loaded, and End clears it again.
        val editing = friends(loaded, ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadBegin("me", 1L))
        assertTrue(editing.getValue("me").isEditing)
        assertFalse(friends(editing, ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadEnd("me", 2L)).getValue("me").isEditing)

        // Beginning an edit for an id with no entry returns the same map instance unchanged.
        assertSame(loaded, friends(loaded, ProfileEvent.UsersLoad.UsersLoadSession.UsersLoadBegin("sam", 1L)))
    }
}
