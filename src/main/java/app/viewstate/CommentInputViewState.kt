/*
 * Turns a text input state and two feature flags into visibility values and a text flag for a
 * comment entry bar. It implements UiState, so a new instance can be compared with the last one.
 * While the input is submitting, the text view is hidden and the empty view is shown instead.
 */
package app.viewstate

import android.text.InputFilter
import android.view.View
import app.state2.TextInputState
import redux.UiState

class CommentInputViewState(
    private val state: TextInputState,
    private val isDrawingEnabled: Boolean,
    private val isStickerKeyboardEnabled: Boolean
) : UiState {
    companion object {
        const val HIDDEN = View.GONE
        /**
         * A single shared array with a 280-character limit, reused by every instance rather than
         * built for each state.
         */
        val lengthFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(280))
    }

    val stickerVisibility: Int = when (isStickerKeyboardEnabled) {
        true -> View.VISIBLE
        else -> HIDDEN
    }

    val hasText: Boolean = state.input.isNotEmpty()

    /**
     * emptyVisibility and textVisibility are always opposite: submitting shows the empty view and
     * hides the text.
     */
    val emptyVisibility = when (state.isSubmitting) {
        true -> View.VISIBLE
        else -> HIDDEN
    }

    val textVisibility = when (state.isSubmitting) {
        true -> HIDDEN
        else -> View.VISIBLE
    }

    val drawingVisibility: Int = when (isDrawingEnabled) {
        true -> View.VISIBLE
        else -> HIDDEN
    }

    /**
     * Equality covers the state and both flags, so a change in any of them produces a state that
     * differs from the previous one.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is CommentInputViewState) return false

        if (state != other.state) return false
        if (isDrawingEnabled != other.isDrawingEnabled) return false
        if (isStickerKeyboardEnabled != other.isStickerKeyboardEnabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + (if (isDrawingEnabled) 1 else 0)
        result = 31 * result + (if (isStickerKeyboardEnabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "CommentInputViewState(state=$state, isDrawingEnabled=$isDrawingEnabled, isStickerKeyboardEnabled=$isStickerKeyboardEnabled)"
    }
}
