package app.repositories

import app.alerts.model.GallerySection
import app.gallery.GallerySectionSource

/**
 * The discovery screen's sections, and the contents of each section.
 */
interface DiscoveryRepository : GallerySectionSource {
    suspend fun fetchItems(): List<GallerySection>
}
