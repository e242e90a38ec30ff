package app.alerts.model

import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType

/**
 * One entry of a gallery section, as the section parser and the copies carry it. data, header,
 * banner and caption may each be null.
 */
interface GallerySectionContent {
    val contentId: String
    val type: GallerySectionContentType
    val data: ContentData?
    val header: ContentData?
    val banner: String?
    val caption: ContentData?
}
