/*
 * Contract for loading a section's content list by its section id.
 */
package app.gallery

import app.alerts.model.GallerySectionContent

interface GallerySectionSource {
    suspend fun loadSection(sectionId: String): List<GallerySectionContent>
}
