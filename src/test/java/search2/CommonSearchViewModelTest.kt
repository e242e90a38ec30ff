/*
 * Checks how CommonSearchViewModel handles a typed term. It builds the view model over a recording
 * store, a fixed clock and a fake repository that logs each term it is asked to search, then calls
 * search and reads the dispatched actions and the logged terms. Both dispatchers are Unconfined
 * and the fake never suspends, so every action is recorded before search returns and the
 * assertions need no waiting.
 */
package search2

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Group
import app.alerts.model.SearchResults
import app.alerts.model.TagItem
import app.alerts.model.User2
import app.state3.SearchEvent3
import calendar.CalendarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import redux.Action
import search.SearchRepository
import testing.fake
import testing.recordingStore
import validation.LengthValidator

@RunWith(RobolectricTestRunner::class)
class CommonSearchViewModelTest {

    /**
     * Every timestamp the view model reads from this clock is 42, which is why SearchStart carries
     * 42L below.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 42L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    private fun user() = fake<User2>()

    private class Repository(private val users: List<User2>) : SearchRepository {
        // Only search() appends here, while searchUsers() returns the users without logging, so an
        // empty list means no full search ran.
        val terms = mutableListOf<String>()
        override suspend fun search(term: String): SearchResults {
            terms += term
            return object : SearchResults {
                override val users = this@Repository.users
                override val groups = listOf<Group>()
                override val tags = listOf<TagItem>()
            }
        }

        override suspend fun searchUsers(term: String) = users
    }

    // The app's store with a pass-through reducer; a middleware records what is dispatched.
    private val actions = mutableListOf<Action>()
    private val store = recordingStore(actions)

    // Search terms are checked by a length rule with a minimum of three characters.
    private fun viewModel(repository: SearchRepository) = CommonSearchViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, repository, clock,
        LengthValidator(3, 40)
    )

    @Test
    fun termsShorterThanThreeCharactersAreNotSearched() {
        // Ten users are on offer, so empty result lists can only come from the term never being
        // sent.
        val repository = Repository(List(10) { user() })

        viewModel(repository).search("  ab ")

        assertTrue(repository.terms.isEmpty())
        // The stored term has its surrounding spaces trimmed, and a rejected term still gets a
        // start action followed by an empty success.
        assertEquals(SearchEvent3.SearchStart("ab", 42L), actions[0])
        val success = actions[1] as SearchEvent3.SearchSuccess
        assertTrue(success.users.isEmpty() && success.groups.isEmpty() && success.tags.isEmpty())
    }

    @Test
    fun aTermOfThreeCharactersIsSearchedAndEachListCappedAtFour() {
        val repository = Repository(List(10) { user() })

        viewModel(repository).search("abc")

        assertEquals(listOf("abc"), repository.terms)
        val success = actions.filterIsInstance<SearchEvent3.SearchSuccess>().single()
        assertEquals("abc", success.term)
        // The repository returns all ten users, but only four reach the success action.
        assertEquals(4, success.users.size)
    }
}
