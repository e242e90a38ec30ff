/*
 * Wraps canned comment strings into items, each marked selected when its text equals the selected
 * comment, so duplicates are all marked.
 */
package app.events.viewstate

data class CannedCommentsViewState(
    private val comments: List<String>,
    private val selectedComment: String?
) : Comparable<CannedCommentsViewState> {
    val items: List<CannedSingleCommentViewState> = comments.map { commentString ->
        CannedSingleCommentViewState(
            title = commentString,
            isSelected = commentString == selectedComment
        )
    }

    /**
     * Returns 0 only when the comment lists match; the selection is not compared.
     */
    override fun compareTo(other: CannedCommentsViewState): Int {
        return when {
            comments != other.comments -> 1
            else -> 0
        }
    }
}
