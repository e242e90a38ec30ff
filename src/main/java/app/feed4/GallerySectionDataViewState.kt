/*
 * Turns one gallery section and its loaded data state into the view state that renders it. It
 * picks a builder first by the section's layout, then by its content type. Small and medium
 * layouts become list carousels at the matching grid size, large becomes a square carousel, and
 * banner becomes a mixed list. Any content type a builder does not handle leaves content null.
 * Each builder is handed the same loading flag, and equality and hashing rest on the section, data
 * state and context.
 */
package app.feed4

import android.content.Context
import app.alerts.model.FeedPage
import app.alerts.model.GallerySection
import app.alerts.model.GallerySectionContent
import app.alerts.model.GroupContent
import app.alerts.model.TextFeedItem
import app.state2.GallerySectionDataState
import app.feed4.UserListCarouselViewState as UserCarouselViewState
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout

class GallerySectionDataViewState(
    private val section: GallerySection,
    private val dataState: GallerySectionDataState,
    private val context: Context,
){

    private val error = dataState.error
    /**
     * This must stay above content. Property initializers run top to bottom, and the builders read
     * loading while content is being built, so moving it below content would hand them the default
     * false.
     */
    private val loading = dataState.isLoading
    val layout = section.layout
    private val contentType = section.type
    /**
     * The when has no else branch, so it must name every layout. A null content type falls through
     * to each builder's else and yields null.
     */
    val content = when(layout){
        GallerySectionLayout.small -> createCarousel(contentType,GridSection.GridSize.SMALL,dataState.data)
        GallerySectionLayout.medium ->createCarousel(contentType,GridSection.GridSize.MEDIUM,dataState.data)
        GallerySectionLayout.large -> createLarge(contentType,dataState.data)
        GallerySectionLayout.banner -> createMixed(contentType,dataState.data)
    }

    private fun createMixed(type: GallerySectionContentType?, data: List<GallerySectionContent>): GallerySectionViewState?{
        return when(type){
            // A banner layout is built only for the mixed type, and its raw contents are passed on
            // without being unwrapped.
            GallerySectionContentType.mixed -> GallerySectionListState(data,loading,context)
            else -> null
        }
    }

    private fun createCarousel(type: GallerySectionContentType?, size:GridSection.GridSize, data: List<GallerySectionContent>): GallerySectionViewState?{
        return when(type){
            // mapNotNull drops entries whose data is not the expected type or whose inner field is
            // null. For example, from a TextFeedItem with a user, a GroupContent and a
            // TextFeedItem without a user, only one user reaches the carousel.
            GallerySectionContentType.user -> UserCarouselViewState(data.mapNotNull { ((it.data as? TextFeedItem)?.user) },size,loading)
            GallerySectionContentType.group -> GroupListCarouselViewState(data.mapNotNull { ((it.data as? GroupContent)?.group) },size,loading)
            GallerySectionContentType.feedItem -> FeedItemListCarouselViewState(data.mapNotNull { ((it.data as? FeedPage)?.feedItem) },size,loading)
            else -> null
        }
    }

    private fun createLarge(type: GallerySectionContentType?, data: List<GallerySectionContent>): GallerySectionViewState?{
        return when(type){
            GallerySectionContentType.user -> UserSquareCarouselViewState(data.mapNotNull { ((it.data as? TextFeedItem)?.user) },loading)
            GallerySectionContentType.group -> GroupSquareCarouselViewState(data.mapNotNull { ((it.data as? GroupContent)?.group) },loading)
            GallerySectionContentType.feedItem -> FeedItemSquareCarouselViewState(data.mapNotNull { ((it.data as? FeedPage)?.feedItem) },loading)
            else -> null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GallerySectionDataViewState) return false

        if (section != other.section) return false
        if (dataState != other.dataState) return false
        if (context != other.context) return false

        return true
    }

    override fun hashCode(): Int {
        var result = section.hashCode()
        result = 31 * result + dataState.hashCode()
        result = 31 * result + context.hashCode()
        return result
    }

    override fun toString(): String {
        return "GallerySectionDataViewState(section=$section, dataState=$dataState, context=$context)"
    }

}
