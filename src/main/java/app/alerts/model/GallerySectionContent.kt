package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType

/**
 * title and subtitle are nullable, but data, header and footer are always present.
 */
interface GallerySectionContent {
    val type: GallerySectionContentType
    val title: String?
    val subtitle: String?
    val data: ContentData
    val header: ContentData
    val footer: ContentData
}
