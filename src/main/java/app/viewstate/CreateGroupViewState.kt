/*
 * Turns a group-creation state into the values a creation form binds to: the group's fields, a
 * name-check icon and input state, and whether submitting is allowed. Every property is computed
 * once in the constructor from the wrapped state, so a new instance must be built for each state
 * change.
 */
package app.viewstate

import android.net.Uri
import android.util.Patterns
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_DUPLICATED
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_FORMAT
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_HARD_FILTER
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_LENGTH
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_LENGTH2
import app.common.ResourceIds2.NEGATIVE_WRONG_USERNAME_YOURS
import app.state2.CreateUCGroupState
import app.state2.UsernameStatus.*
import app.state2.isValid
import com.evnofen.common.views.views.text.edit.ValidatedEditText

class CreateGroupViewState(private val state: CreateUCGroupState) {

    private val group = state.group
    val memberState = CanCreateGroupViewState(state.ucGroupCreationEligibility)
    val handle = group?.category
    /**
     * Parsed only when the whole imageSrc matches the web URL pattern. For text that does not
     * match, this is null while websiteUrl still holds the raw string.
     */
    val websiteUri: Uri? = with(group?.imageSrc) { if (this != null && Patterns.WEB_URL.matcher(this).matches()) Uri.parse(this) else null }
    val name = group?.name
    val websiteUrl = group?.imageSrc
    val reason = state.error
    val options = state.categories
    private val reasonRes = state.nameState.input
    val reasonIconRes = when (state.nameState.output) {
        WRONG_FORMAT -> NEGATIVE_WRONG_USERNAME_FORMAT
        SHORT_LENGTH -> NEGATIVE_WRONG_USERNAME_LENGTH
        LONG_LENGTH -> NEGATIVE_WRONG_USERNAME_LENGTH2
        FORBIDDEN -> NEGATIVE_WRONG_USERNAME_HARD_FILTER
        DUPLICATED -> NEGATIVE_WRONG_USERNAME_DUPLICATED
        RESERVED -> NEGATIVE_WRONG_USERNAME_YOURS
        // These statuses have no title, so hasReasonIcon is false for them.
        NEUTRAL, VERIFYING, VALID, ERROR -> null
    }
    private val isNameValid = state.nameState.output.isValid()
    val hasReasonIcon = reasonIconRes != null
    /**
     * NEUTRAL and VALID are checked before isProcessing, so they win even while a check is still
     * loading.
     */
    val validation = when {
        state.nameState.output == NEUTRAL -> ValidatedEditText.ValidationState.Neutral
        state.nameState.output == VALID -> ValidatedEditText.ValidationState.Valid
        state.nameState.isProcessing -> ValidatedEditText.ValidationState.Processing
        else -> ValidatedEditText.ValidationState.Error
    }
    val isEnabled = !state.isSubmitting && !state.hasSubmitted
    /**
     * Needs a non-blank name, a valid name status, a category, an image source, and no submission
     * in progress or done. The image test passes whenever imageSrc is non-null, since websiteUri
     * is only set in that case. A name made only of spaces blocks creation.
     */
    val isCanCreate = name != null && !name.isBlank() && isNameValid && handle != null && (websiteUrl != null || websiteUri != null) && isEnabled

    /**
     * Compares only the wrapped state, which is enough because every other property is derived
     * from it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateGroupViewState) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "CreateGroupViewState(state=$state)"
    }
}
