/*
 * Builds SearchResultListViewState from a SearchState and the typed query, with fixed resource
 * ids. It checks the sections map: the order of its keys, the rows of each section, the shimmer
 * placeholders while loading, and when isDarkTheme is set. Each section value is a pair of a
 * section type, which carries visibility, and its row items.
 */
package app.search

import app.alerts.model.TagItem
import app.copy.CopiedGroup
import app.search.ResultSections.SearchResultItem
import app.state2.SearchState
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchResultListViewStateTest {

    private val resources = object : SearchResultListViewState.SearchResultListResources {
        override val emptyIcon = 1
        override val emptyText = 2
        override val userSectionTitle = 3
        override val groupSectionTitle = 4
        override val tagSectionTitle = 5
    }

    /**
     * A TagItem with only its name set; the count and follow flag stay at zero and false.
     */
    private fun tag(name: String) = object : TagItem {
        override val tag = name
        override val followersCount = 0
        override val isFollowed = false
    }

    @Test
    fun resultsAreListedUsersThenGroupsThenTags() {
        val user = UserParser().parse("""{"id":"u1","name":"ann"}""")
        val group = CopiedGroup("g1", "Cats", null, null, null, null, 1, 0, null, null, 0,
            true, false, null, false, null, null, null, false, null, false)
        val state = SearchState(term = "cat", users = listOf(user), groups = listOf(group), tags = listOf(tag("cats")))
        val viewState = SearchResultListViewState(state, "cat", resources = resources)

        // Users are keyed "channels", and the map keeps users, then groups, then tags in that
        // order.
        assertEquals(listOf("channels", "groups", "tags"), viewState.sections.keys.toList())
        val userRow = viewState.sections.getValue("channels").second.single() as SearchResultItem.UserResult
        assertEquals("ann", userRow.text.toString())
        assertEquals("u1", userRow.id)
        val groupRow = viewState.sections.getValue("groups").second.single()
        assertEquals("Cats", groupRow.text.toString())
        assertTrue(groupRow.hasIcon) // official group: premium badge
        assertEquals("cats", viewState.sections.getValue("tags").second.single().id)
        // With results present, isDarkTheme is false.
        assertFalse(viewState.isDarkTheme)
    }

    @Test
    fun loadingShowsThreePlaceholdersPerSectionAndEmptyResultNeedsThreeCharacters() {
        val loading = SearchResultListViewState(SearchState(isLoading = true), "cat", resources = resources)
        // While loading, every section is visible and holds exactly three ShimmerItem rows.
        assertTrue(loading.sections.values.all { (type, items) -> type.isVisible && items.size == 3 && items.all { it == SearchResultItem.ShimmerItem } })

        // With no results, "cat" (3 characters) sets isDarkTheme, while "ca" (2 characters) does
        // not.
        assertTrue(SearchResultListViewState(SearchState(), "cat", resources = resources).isDarkTheme)
        assertFalse(SearchResultListViewState(SearchState(), "ca", resources = resources).isDarkTheme)
        // With an empty result, no section is visible.
        assertFalse(SearchResultListViewState(SearchState(), "cat", resources = resources).sections.values.any { it.first.isVisible })
    }
}
