/*
 * Holds a video announcement's title, body, visibility flag and collected and still-to-collect
 * stickers, with equality based on content.
 */
package app.state

import app.alerts.model.Attachment

class VideoAnnouncementViewState {
    var visible: Boolean = false
    /**
     * These four lateinit fields must be set before hashCode or toString, or before equals
     * compares distinct instances; reading an unset one throws.
     */
    lateinit var title: String
    lateinit var body: String
    lateinit var collectedStickers: List<Attachment>
    lateinit var stickersToBeCollected: List<Attachment>

    /**
     * visible is left out here and in hashCode, so states differing only in visibility compare
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAnnouncementViewState) return false

        if (title != other.title) return false
        if (body != other.body) return false
        if (collectedStickers != other.collectedStickers) return false
        if (stickersToBeCollected != other.stickersToBeCollected) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same four fields equals compares, multiplying by 31 at each step.
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + collectedStickers.hashCode()
        result = 31 * result + stickersToBeCollected.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoAnnouncementViewState(title=$title, body=$body, collectedStickers=$collectedStickers, stickersToBeCollected=$stickersToBeCollected)"
    }


}
