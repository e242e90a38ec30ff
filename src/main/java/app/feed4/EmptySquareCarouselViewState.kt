/*
 * Empty list-carousel section; its defaults give the empty id, not loading and no items.
 */
package app.feed4

import app.feed4.ListSection.ListItem

data class EmptySquareCarouselViewState(
    override val id: String = "",
    val isLoading: Boolean = false,
    override val items: List<ListItem> = emptyList()
) : ListSection
