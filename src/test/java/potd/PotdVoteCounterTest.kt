/*
 * Checks that PotdVoteCounter keeps a separate count for each signed-in user. A small ReduxStore
 * puts a user into the session state when it gets SignedIn. FeedSelectors reads that user from the
 * store, and the counter keeps its counts in a private SharedPreferences file. Because the test
 * switches users between writes and reads, the counter must look up the current user on every
 * call.
 */
package potd

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.LoggedUser
import app.alerts.query.FeedSelectors
import app.preferences2.SharedPreferencesStore
import app.state2.MainState
import app.state2.SessionState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** The post-of-the-day vote count is kept per signed-in user. */
@RunWith(RobolectricTestRunner::class)
class PotdVoteCounterTest {

    private fun user(id: String) = object : LoggedUser {
        override val id = id
        override val token = "t-$id"
    }

    /**
     * The reducer below replaces sessionState with a logged-in user of this id and returns the
     * state unchanged for any other action.
     */
    private data class SignedIn(val id: String) : Action

    /**
     * The delta is always empty, so no subscriber is told of changes; the counter sees the user
     * only through FeedSelectors.
     */
    private val store = ReduxStore(
        MainState(),
        Reducer<MainState, MainState> {
            { s, a -> if (a is SignedIn) s.copy(sessionState = SessionState(loggedUser = user(a.id))) else s }
        },
        StateDelta { _, _ -> emptyList() }
    )

    private fun signIn(id: String) = store.dispatch(SignedIn(id))

    private val counter = PotdVoteCounter(
        SharedPreferencesStore(
            ApplicationProvider.getApplicationContext<Application>().getSharedPreferences("potd", Context.MODE_PRIVATE)
        ),
        FeedSelectors(store)
    )

    @Test
    fun eachUserHasTheirOwnCount() {
        signIn("ann")
        counter.write(3)
        assertEquals(3, counter.load())

        signIn("bob")
        // A user who has never written a count reads 0.
        assertEquals(0, counter.load())
        counter.write(1)

        signIn("ann")
        assertEquals(3, counter.load())
        counter.clear()
        // After clear, the current user reads 0 again.
        assertEquals(0, counter.load())
    }
}
