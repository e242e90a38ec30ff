/*
 * One canned comment row. compareTo returns 0 when the titles match, ignoring the selection flag,
 * and 1 otherwise.
 */
package app.events.viewstate

data class CannedSingleCommentViewState(
    val title: String,
    val isSelected: Boolean
) : Comparable<CannedSingleCommentViewState> {

    override fun compareTo(other: CannedSingleCommentViewState): Int {
        return when {
            title != other.title -> 1
            else -> 0
        }
    }
}
