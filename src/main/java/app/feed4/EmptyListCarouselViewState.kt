/*
 * Empty grid section whose defaults give no items, the empty id, not loading and the small grid
 * size.
 */
package app.feed4

import app.feed4.GridSection.GridItem
import app.feed4.GridSection.GridSize

data class EmptyListCarouselViewState(
    val isLoading: Boolean = false,
    override val items: List<GridItem> = emptyList(),
    override val id: String = "",
    override val size: GridSize = GridSize.SMALL
) : GridSection
