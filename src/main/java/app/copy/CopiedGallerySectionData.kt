/*
 * Implements GallerySectionContent as a data class holding a content id and type, plus optional
 * data, header, banner and caption, all passed through unchanged.
 */
package app.copy

import app.alerts.model.ContentData
import app.alerts.model.GallerySectionContent
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType

internal data class CopiedGallerySectionData(
    override val contentId: String,
    override val type: GallerySectionContentType,
    override val data: ContentData?,
    override val header: ContentData?,
    override val banner: String?,
    override val caption: ContentData?
): GallerySectionContent
