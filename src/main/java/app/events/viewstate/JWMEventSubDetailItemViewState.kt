/*
 * Describes one row under an event's details: an image resource id, an optional title, link and
 * subtitle, the row's type and its visibility. A title that has a link is wrapped in u tags so it
 * displays underlined.
 */
package app.events.viewstate

data class JWMEventSubDetailItemViewState(
    val image: Int,
    private val title: String?,
    val titleLink: String? = null,
    val subTitle: String? = null,
    val subItemType: SubItemType,
    val isVisible: Boolean
) : Comparable<JWMEventSubDetailItemViewState> {

    enum class SubItemType {
        Date, Game, JoiningGuide, PlayGame
    }
    override fun compareTo(other: JWMEventSubDetailItemViewState): Int {
        // Returns 0 only when all fields except isVisible match, otherwise 1, so it never reports
        // an item as smaller.
        return when {
            image == other.image && title == other.title && titleLink == other.titleLink && subTitle == other.subTitle && subItemType == other.subItemType -> 0
            else -> 1
        }
    }


    val displayTitle = title?.let {
        if (titleLink == null) it
        else "<u>$it</u>"
    }
    val hasSubTitle = subTitle != null
}
