package app.search

import app.alerts.model.GallerySection
import app.discovery.DiscoveryMetadataUseCase
import app.discovery.SectionDataApi
import app.gallery.GallerySectionLoader
import discovery.SectionRepository
import app.user.api.GetFeedItemsByIdsApi

/**
 * The discovery sections come from the metadata API; each section's contents load through
 * GallerySectionLoader.
 */
class SectionRepositoryImpl(
    private val sectionMetadataApi: DiscoveryMetadataUseCase,
    sectionDataApi: SectionDataApi,
    getFeedItemsByIdsApi: GetFeedItemsByIdsApi,
) : GallerySectionLoader(sectionDataApi, getFeedItemsByIdsApi), SectionRepository {

    override suspend fun fetchItems(): List<GallerySection> = sectionMetadataApi.execute(Unit)
}
