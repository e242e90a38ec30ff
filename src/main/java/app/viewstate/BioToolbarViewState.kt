/*
 * Maps a text input state to bio toolbar values. Submitting switches from view mode to edit mode,
 * making the edit control visible and the view control invisible. Equality uses only the state.
 */
package app.viewstate

import android.view.View
import app.state2.TextInputState

class BioToolbarViewState(private val state: TextInputState) {
    val bio: String = state.input
    val isEditing: Boolean = state.isSubmitting
    val viewVisibility: Int = if (state.isSubmitting) View.INVISIBLE else View.VISIBLE
    val editVisibility: Int = if (state.isSubmitting) View.VISIBLE else View.INVISIBLE
    /**
     * False only for an empty input; a bio of only whitespace still counts as present.
     */
    val hasBio: Boolean = bio.length > 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BioToolbarViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "BioToolbarViewState(state=$state)"
    }

}
