/*
 * Derives what a text input screen needs from a TextInputState: the length limit, the submit rule,
 * visibilities, and colours and typeface for its styling. Three variants fix the limit and whether
 * empty input may be submitted. Chat allows 120 characters and needs text, Creation allows 120,
 * and Rejam allows 50, with both of those accepting empty input. The styling members delegate to
 * StyledItemDefaults.
 */
package app.viewstate

import android.content.Context
import android.text.InputFilter
import android.view.View
import androidx.core.content.ContextCompat
import common.Colors
import app.feed.model.Fonts
import app.feed.model.StyledItem
import app.feed.model.StyledItem.StyledItemDefaults
import app.state2.TextInputState
import text.ColorTheme
import text.HexColorThemes.themeForHex

sealed class InputViewState(private val inputState: TextInputState,
                            private val charLimit: Int,
                            allowEmptyInput: Boolean) : Fonts, StyledItem {

    override val backgroundColor = inputState.backgroundColour

    override val fontName = inputState.font

    /**
     * The same limit feeds remainingCharacters, so the field stops taking text at the point the
     * counter reaches 0.
     */
    val filters = arrayOf<InputFilter>(InputFilter.LengthFilter(charLimit))

    val isSubmittable = allowEmptyInput || inputState.input.isNotEmpty()

    val clearButtonVisibility = if (inputState.isSubmitting) View.VISIBLE else View.GONE

    val loadingVisibility = if (inputState.isSubmitting) View.GONE else View.VISIBLE

    val subtitleVisibility = if (inputState.error != null) View.VISIBLE else View.GONE

    /**
     * Negative remainders clamp to 0, so with Rejam's limit of 50, 20 characters give "30" and 53
     * give "0".
     */
    val remainingCharacters: String
        get() = (charLimit - inputState.input.length).let { remaining -> if (remaining < 0) 0 else remaining }.toString()

    /**
     * The background hex is classed into one of three themes, and each theme picks its own
     * secondary colour.
     */
    fun getThemeColor(context: Context) = when (themeForHex(backgroundColor)) {
        ColorTheme.DEFAULT -> ContextCompat.getColor(context, Colors.secondary_color_2)
        ColorTheme.LIGHT -> ContextCompat.getColor(context, Colors.secondary_color_3)
        ColorTheme.DARK -> ContextCompat.getColor(context, Colors.secondary_color_4)
    }

    override val textColorResource: Int get() = with(StyledItemDefaults) { getParsedColor() }

    override fun getBackgroundColor(context: Context, defaultColor: Int): Int =
        with(StyledItemDefaults) { resolveBackgroundColor(context, defaultColor) }

    fun getFontSize(context: Context): Int = with(StyledItemDefaults) { resolveTextColor(context) }

    fun getTypeface(context: Context) = with(StyledItemDefaults) { resolveTypeface(context) }

    data class Chat(private val inputState: TextInputState
    ) : InputViewState(inputState, CHAT_CHARACTER_LIMIT, false)

    data class Creation(private val inputState: TextInputState
    ) : InputViewState(inputState, CREATION_CHARACTER_LIMIT, true)

    data class Rejam(private val inputState: TextInputState
    ) : InputViewState(inputState, REJAM_CHARACTER_LIMIT, true)

    companion object {
        private const val CHAT_CHARACTER_LIMIT = 120
        private const val CREATION_CHARACTER_LIMIT = 120
        private const val REJAM_CHARACTER_LIMIT = 50
    }

}
