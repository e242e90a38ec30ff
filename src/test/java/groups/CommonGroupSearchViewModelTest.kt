/*
 * Tests CommonGroupSearchViewModel with a fixed clock, a repository proxy and a recording store.
 * The repository's search records the term it got and always answers with the one found group. Any
 * other repository call throws, which is how fetchGroup is made to fail. Both dispatchers are
 * Unconfined, so the work runs inside each call and the recorded actions and terms can be checked
 * as soon as it returns.
 */
package groups

import app.alerts.model.Group
import app.alerts.query.FeedSelectors
import app.group.repository.GroupsRepository
import app.state3.SearchEvent
import calendar.CalendarUtils
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Action
import testing.recordingStore
import validation.LengthValidator

/** Group search: terms the validator accepts are searched; others end as an empty success. */
@RunWith(RobolectricTestRunner::class)
class CommonGroupSearchViewModelTest {

    /**
     * Fixes the current time at 42, which is why every search event carries 42L.
     */
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = 42L
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * equals by identity and a constant hashCode let the found group compare equal inside the
     * expected SearchSucceeded lists. Without them the proxy would answer null to equals, which
     * cannot be unboxed.
     */
    private val found = Proxy.newProxyInstance(Group::class.java.classLoader, arrayOf(Group::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args[0]
            "hashCode" -> 1
            else -> null
        }
    } as Group

    private val searched = mutableListOf<String>()
    private val repository = Proxy.newProxyInstance(
        GroupsRepository::class.java.classLoader, arrayOf(GroupsRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "search" -> listOf(found).also { searched += args[0] as String }
            else -> throw IllegalStateException("no group ${args[0]}")
        }
    } as GroupsRepository

    private val actions = mutableListOf<Action>()
    private val store = recordingStore(actions)

    private val viewModel = CommonGroupSearchViewModel(
        store, CoroutineScope(Dispatchers.Unconfined), Dispatchers.Unconfined, repository, clock,
        FeedSelectors(store), LengthValidator(3, 40)
    )

    @Test
    fun aTermIsSearchedTrimmed() {
        viewModel.search("  cats ")

        // The input has two spaces before cats and one after; both are trimmed, so the repository
        // and both events see cats rather than the raw input.
        assertEquals(listOf("cats"), searched)
        assertEquals(listOf(SearchEvent.StartSearch("cats", 42L), SearchEvent.SearchSucceeded("cats", listOf(found), 42L)), actions)
    }

    @Test
    fun aTooShortTermEndsEmptyWithoutSearching() {
        viewModel.search("ab")

        // With LengthValidator(3, 40), ab is refused and no search is made, yet the last action
        // still reports success with an empty list for the term as given.
        assertTrue(searched.isEmpty())
        assertEquals(SearchEvent.SearchSucceeded("ab", emptyList(), 42L), actions.last())
    }

    @Test
    fun aGroupThatCannotBeFetchedGivesNull() {
        // Starts non-null, so the assertion shows that the callback itself set null after the
        // repository threw.
        var result: Group? = found
        viewModel.fetchGroup("nowhere") { result = it }
        assertNull(result)
    }
}
