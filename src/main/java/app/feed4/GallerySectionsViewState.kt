/*
 * Builds placeholder sections for each gallery section. For every section it emits an optional
 * header and then an empty carousel whose shape is chosen by the section's layout.
 */
package app.feed4

import app.state2.GallerySectionState
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout

class GallerySectionsViewState(
    private val state: GallerySectionState,
    private val hasBanner: Boolean,
) {

    private val loading = state.isLoading
    private val error = state.error

    /**
     * Each section adds exactly two entries, and the header slot is null when hasBanner is false.
     * For example, three sections without a banner give six entries, three of them null.
     */
    val sections: List<GallerySectionViewState?> = (state.sections).flatMap {
        listOf(when(hasBanner){
            true ->GallerySectionHeaderViewState(loading, it)
            else -> null
        }, when(it.layout){
            // Small and medium map to the same list placeholder. Each placeholder is given the
            // section's id.
            GallerySectionLayout.small -> EmptyListCarouselViewState(id = it.id)
            GallerySectionLayout.medium -> EmptyListCarouselViewState(id = it.id)
            GallerySectionLayout.large -> EmptySquareCarouselViewState(id = it.id)
            GallerySectionLayout.banner -> EmptyBannerCarouselViewState(id = it.id)
        })
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GallerySectionsViewState) return false

        if (state != other.state) return false
        if (hasBanner != other.hasBanner) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + if (hasBanner) 1 else 0
        return result
    }

    override fun toString(): String {
        return "GallerySectionsViewState(state=$state, hasBanner=$hasBanner)"
    }

}
