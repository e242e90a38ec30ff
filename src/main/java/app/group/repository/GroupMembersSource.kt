/*
 * Extends GallerySectionSource with loading one group's members as gallery sections.
 */
package app.group.repository

import app.alerts.model.GallerySection
import app.gallery.GallerySectionSource

interface GroupMembersSource : GallerySectionSource {
    suspend fun getMembers(groupId: String): List<GallerySection>
}
