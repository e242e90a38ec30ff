/*
 * Maps a username state to everything a validated text field shows: value, validity, error and
 * hint visibility, suggestions and status. The two subclasses share all of this and differ only in
 * editorType and in equality, which compares both the state and the subclass, so a Create and an
 * Update built from the same state are not equal. Initializers run in declaration order, but
 * errorRes and statusDisplay are getters over state, so fields declared before them can still read
 * them.
 */
package app.viewstate

import android.view.View
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import app.resources.ResourceIds
import app.state2.UsernameState
import app.state2.UsernameStatus

sealed class ValidatedFieldViewState(
    private val state: UsernameState
) {
    companion object {
        const val HIDDEN = View.GONE
    }

    open val editorType: Int = 4
    val maxLines: Int = 3
    /**
     * A VALID status alone is not enough: empty input, or a username that is still being
     * generated, keeps the field invalid.
     */
    val isValid: Boolean =
        state.input.isNotEmpty() && state.output == UsernameStatus.VALID && !state.isGeneratingUsername
    val errorVisibility: Int = when (errorRes) {
        null -> HIDDEN
        else -> View.VISIBLE
    }

    val hintVisibility: Int = when (state.isProcessing) {
        true -> View.INVISIBLE
        else -> View.VISIBLE
    }

    val isPending: kotlin.Boolean = state.isGeneratingUsername

    private val isDuplicated: kotlin.Boolean = state.output == UsernameStatus.DUPLICATED

    /**
     * Shown only for a DUPLICATED status, and INVISIBLE rather than GONE otherwise, so the layout
     * space is kept.
     */
    val descriptionVisibility: Int = when (isDuplicated) {
        true -> View.VISIBLE
        else -> View.INVISIBLE
    }

    val value: String = state.input

    /**
     * The state's suggestions are passed through only when the name is taken; for any other status
     * the list is empty.
     */
    val suggestions: List<String> = when {
        isDuplicated -> state.suggestions
        else -> emptyList()
    }

    /**
     * An error on the state overrides the status and gives the generic message. The inner when
     * covers every UsernameStatus without an else branch, so any new status must be mapped here.
     */
    val errorRes: Int?
        get() = when {
            state.error != null -> ResourceIds.errorGeneric
            else -> when (state.output) {
                UsernameStatus.NEUTRAL,
                UsernameStatus.VERIFYING,
                UsernameStatus.VALID -> null

                UsernameStatus.WRONG_FORMAT -> ResourceIds.errorWrongFormat
                UsernameStatus.SHORT_LENGTH -> ResourceIds.errorTooShort
                UsernameStatus.DUPLICATED -> ResourceIds.errorDuplicated
                UsernameStatus.FORBIDDEN -> ResourceIds.errorForbidden
                UsernameStatus.ERROR,
                UsernameStatus.RESERVED -> ResourceIds.errorGeneric
                UsernameStatus.LONG_LENGTH -> ResourceIds.errorTooLong
            }
        }

    val statusDisplay: ValidatedEditText.ValidationState
        get() = when (state.output) {
            UsernameStatus.NEUTRAL -> ValidatedEditText.ValidationState.Neutral
            UsernameStatus.VERIFYING -> ValidatedEditText.ValidationState.Processing
            UsernameStatus.VALID -> ValidatedEditText.ValidationState.Valid
            else -> ValidatedEditText.ValidationState.Error
        }

    /**
     * Visible only while statusDisplay is Processing, which happens only for a VERIFYING status.
     */
    val progressVisibility: Int = when (statusDisplay) {
        ValidatedEditText.ValidationState.Processing -> View.VISIBLE
        else -> HIDDEN
    }

    class Create(private val state: UsernameState) : ValidatedFieldViewState(state) {
        /**
         * Same value as the base default; Update overrides it with 0.
         */
        override val editorType: Int = 4

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Create) return false

            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "Create(state=$state)"
        }
    }

    class Update(private val state: UsernameState) : ValidatedFieldViewState(state) {
        override val editorType: Int = 0

        override fun equals(other: Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Update) return false

            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            return state.hashCode()
        }

        override fun toString(): String {
            return "Update(state=$state)"
        }
    }
}
