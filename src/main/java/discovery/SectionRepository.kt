package discovery

import app.alerts.model.GallerySection
import app.gallery.GallerySectionSource

/**
 * The discovery screen's sections, and the contents of each section.
 */
interface SectionRepository : GallerySectionSource {
    suspend fun fetchItems(): List<GallerySection>
}
