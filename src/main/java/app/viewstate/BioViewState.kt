/*
 * Derives the bio text, a remaining-character count against an 80-character limit and the
 * counter's visibility from a text input state; the shared filter array enforces the same limit on
 * the edit field.
 */
package app.viewstate

import android.text.InputFilter
import android.view.View
import app.feed.model.Fonts
import app.state2.TextInputState

class BioViewState(private val state: TextInputState) : Fonts {

    val bio: String = state.input
    /**
     * A 30-character bio gives "50"; the count goes negative only if the input already exceeds 80
     * characters.
     */
    val remainingCharacters: String = (80 - bio.length).toString()
    val counterVisibility: Int = if (state.error == null) View.GONE else View.VISIBLE

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BioViewState) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "BioViewState(state=$state)"
    }

    companion object {
        val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(80))
    }
}
