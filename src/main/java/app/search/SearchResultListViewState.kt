/*
 * Turns a SearchState and the query text into three ordered result sections for users, groups and
 * tags. While loading, each section holds three shimmer placeholders and no real rows. Once
 * loaded, it holds the mapped results and no placeholders. Flags derived from the query and from
 * whether all lists are empty drive the empty-state theme.
 */
package app.search

import app.feed.model.ItemStyle
import app.search.ResultSections.ResultType
import app.search.ResultSections.SearchResultItem
import app.search.ResultSections.SearchResultItem.ShimmerItem
import app.state2.SearchState

data class SearchResultListViewState(
  private val searchState: SearchState,
  private val query: String,
  private val shouldShowHoldingView: Boolean = false,
  private val resources: SearchResultListResources = SearchResultListViewStateResources()
) : ResultSections, ItemStyle {
  private val showHoldingView = shouldShowHoldingView && query.isBlank()
  private val isEmpty = searchState.groups.isEmpty()
      && searchState.users.isEmpty()
      && searchState.tags.isEmpty()
  /**
   * Needs at least three characters: "ab" is invalid and "abc" is valid.
   */
  val queryValid = !query.isBlank()
      && query.length > 2
  override val titleColor: Int = resources.emptyText
  override val subtitleColor: Int = resources.emptyIcon
  /**
   * True only for a valid query that finished loading with no groups, users or tags, for example
   * "abc" returning nothing.
   */
  override val isDarkTheme: Boolean = queryValid && isEmpty && !searchState.isLoading
  private val groups = searchState.groups
  private val users = searchState.users
  private val tags = searchState.tags
  /**
   * These and the item lists must be declared above sections. Property initializers run top to
   * bottom, and the section builders read these values.
   */
  private val groupShimmerItems = buildShimmerItems(searchState.isLoading, 3)
  private val channelShimmerItems = buildShimmerItems(searchState.isLoading, 3)
  private val tagShimmerItems = buildShimmerItems(searchState.isLoading, 3)
  private val groupItems = buildGroupItems(searchState.isLoading)
  private val userItems = buildUserItems(searchState.isLoading)
  private val tagItems = buildTagItems(searchState.isLoading)

  /**
   * mapOf keeps insertion order, so the sections appear as channels, then groups, then tags.
   */
  override val sections = mapOf(
      buildUsersSection(),
      buildGroupsSection(),
      buildTagsSection()
  )

  private fun buildGroupItems(isLoading: Boolean) = if (!isLoading) {
    groups.map { SearchResultItem.GroupResult(it) }
  } else {
    emptyList()
  }

  private fun buildGroupsSection(): Pair<String, Pair<ResultType, List<SearchResultItem>>> {
    // Uses the real count when it is positive, otherwise the shimmer size. Loading with no groups
    // gives 3 and a visible header; loaded with no groups gives 0 and hides the header.
    val count = searchState.groups.size.takeIf { it > 0 } ?: groupShimmerItems.size
    val resultType = ResultType(
        id = "groups",
        title = resources.groupSectionTitle,
        resultCount = count
    )

    return resultType.id to (resultType to groupShimmerItems + groupItems)
  }

  private fun buildShimmerItems(
    isLoading: Boolean,
    count: Int
  ) = if (isLoading) {
    (1..count).toList().map { ShimmerItem }
  } else {
    emptyList()
  }

  private fun buildTagItems(isLoading: Boolean) = if (!isLoading) {
    tags.map { SearchResultItem.TagResult(it) }
  } else {
    emptyList()
  }

  private fun buildTagsSection(): Pair<String, Pair<ResultType, List<SearchResultItem>>> {
    val count = searchState.tags.size.takeIf { it > 0 } ?: tagShimmerItems.size
    val resultType = ResultType(
        id = "tags",
        title = resources.tagSectionTitle,
        resultCount = count
    )

    return resultType.id to (resultType to tagShimmerItems + tagItems)
  }

  private fun buildUserItems(isLoading: Boolean) = if (!isLoading) {
    users.map { SearchResultItem.UserResult(it) }
  } else {
    emptyList()
  }

  private fun buildUsersSection(): Pair<String, Pair<ResultType, List<SearchResultItem>>> {
    // Same fallback as for groups, but the user results go under the id "channels".
    val count = searchState.users.size.takeIf { it > 0 } ?: channelShimmerItems.size
    val resultType = ResultType(
        id = "channels",
        title = resources.userSectionTitle,
        resultCount = count
    )

    return resultType.id to (resultType to channelShimmerItems + userItems)
  }

  interface SearchResultListResources {
    val emptyIcon: Int
    val emptyText: Int
    val userSectionTitle: Int
    val groupSectionTitle: Int
    val tagSectionTitle: Int
  }

  companion object
}
