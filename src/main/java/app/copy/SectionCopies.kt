/*
 * Builds copies of gallery section content. The with functions rebuild CopiedGallerySectionData
 * with one of type, data, header or caption replaced, and pass the rest through, including
 * contentId and banner; copyOf replaces nothing. The wrap functions place a user, event or group
 * into the matching section data type, and only wrapUser reads anything from its receiver.
 */
package app.copy

import app.alerts.model.ContentData
import app.alerts.model.GallerySectionContent
import app.alerts.model.Group
import app.alerts.model.GroupContent
import app.alerts.model.Poll
import app.alerts.model.PollPage
import app.alerts.model.TextFeedItem
import app.alerts.model.User2
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType

internal fun GallerySectionContent.withType(newType: GallerySectionContentType): CopiedGallerySectionData {
    return CopiedGallerySectionData(contentId, newType, data, header, banner, caption)
}

internal fun GallerySectionContent.withData(newData: ContentData): CopiedGallerySectionData {
    return CopiedGallerySectionData(contentId, type, newData, header, banner, caption)
}

internal fun GallerySectionContent.withCaption(newCaption: ContentData): CopiedGallerySectionData {
    return CopiedGallerySectionData(contentId, type, data, header, banner, newCaption)
}

internal fun GallerySectionContent.withHeader(newHeader: ContentData): CopiedGallerySectionData {
    return CopiedGallerySectionData(contentId, type, data, newHeader, banner, caption)
}

/**
 * Returns a new CopiedGallerySectionData holding the same six fields as the receiver.
 */
internal fun GallerySectionContent.copyOf(): CopiedGallerySectionData {
    return CopiedGallerySectionData(contentId, type, data, header, banner, caption)
}

/**
 * Only the receiver's text is kept, and it is paired with the given user.
 */
internal fun TextFeedItem.wrapUser(user: User2): CopiedUserGallerySectionData {
    return CopiedUserGallerySectionData(user, text)
}

/**
 * The receiver is not read, and the result wraps only the given event.
 */
internal fun PollPage.wrapEvent(event: Poll): CopiedEventGallerySectionData {
    return CopiedEventGallerySectionData(event)
}

/**
 * The receiver is not read, and the result wraps only the given group.
 */
internal fun GroupContent.wrapGroup(group: Group): CopiedGroupGallerySectionData {
    return CopiedGroupGallerySectionData(group)
}
