/*
 * Wraps a gallery section as a header view state with a single list item. Its id is the section id
 * followed by "-header", and that item reuses the same id.
 */
package app.feed4

import app.alerts.model.GallerySection

class GallerySectionHeaderViewState(
    val isLoading: Boolean,
    private val section: GallerySection,
) : GallerySectionViewState{

    /**
     * True whenever the section has a name, even an empty one.
     */
    val hasName = section.name != null
    override val id = "${section.id}-header"

    override val items: List<Identifiable> = listOf(GalleryListHeaderViewState(id = id,section))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GallerySectionHeaderViewState) return false

        if (isLoading != other.isLoading) return false
        if (section != other.section) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isLoading) 1 else 0
        result = 31 * result + section.hashCode()
        return result
    }

    override fun toString(): String {
        return "GallerySectionHeaderViewState(isLoading=$isLoading, section=$section)"
    }

}
