/*
 * Describes one gallery section by its id and name, with the content type and layout it is shown
 * with.
 */
package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout

interface GallerySection {
    val id: String
    val name: String
    val type: GallerySectionContentType
    val layout: GallerySectionLayout
}
