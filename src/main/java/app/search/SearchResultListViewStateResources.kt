/*
 * Supplies default drawable and string resource ids for the search list. Pass other values to
 * SearchResultListViewState to change its icons or section titles.
 */
package app.search

import app.search.SearchResultListViewState.SearchResultListResources
import app.ui.R

data class SearchResultListViewStateResources(
  override val emptyIcon: Int = R.drawable.ic_no_search_results_24dp,
  override val emptyText: Int = R.string.search_empty_state,
  override val userSectionTitle: Int = R.string.channels,
  override val groupSectionTitle: Int = R.string.groups,
  override val tagSectionTitle: Int = R.string.tags,
) : SearchResultListResources
