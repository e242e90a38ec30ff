/*
 * A text entry panel with title, description, character count, close, error and submit controls.
 * Construction inflates the layout and shows the title, hint and description read from XML
 * attributes. The edit field is configured lazily on first use, which registers the highlight
 * observers that report title and description changes. Each render call re-applies filters,
 * enabled state, visibility, listeners and styling from an InputViewState. User actions reach the
 * host only through interactor.
 */
package com.evnofen.common.features.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import common.Colors
import common.FriendsListStyles
import common.ResourceIds
import common.Styleables
import app.feed.model.Fonts
import mvi.inflateLayout
import app.viewstate.InputViewState

class TextInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * onTitleChanged and onDescriptionChanged are called only from the highlight observers. Those
     * pass orEmpty(), so the methods never receive null despite the nullable parameter.
     */
    interface Interactor {
        fun onTitleChanged(text: String?)
        fun onDescriptionChanged(text: String?)
        fun onTextChanged(text: String)
        fun onSubmit(text: String)
        fun onClickClose()
    }

    /**
     * This replaces the word at the cursor. If render has not run yet, this is the first access to
     * editText, so it also triggers the highlight setup.
     */
    fun setText2(text: String) {
        editText.replaceWordAtCursor(text)
    }

    companion object

    /**
     * These are read from XML and copied to the views in init only, so assigning them later does
     * not change what is displayed.
     */
    var title: String? = null
    var hint: String? = null
    var description: String? = null

    /**
     * Every listener reads this when its event fires, so the interactor can be set or replaced
     * after render without rendering again.
     */
    var interactor: Interactor? = null

    private val charCount by lazy {
        findViewById<AppCompatTextView>(ResourceIds.text_input_char_count)
    }
    private val submitButton by lazy {
        findViewById<ConstraintLayout>(ResourceIds.text_input_submit_button)
    }
    private val submitButtonSpinner by lazy {
        findViewById<LottieAnimationView>(ResourceIds.text_input_submit_spinner)
    }
    private val submitButtonIcon by lazy {
        findViewById<AppCompatImageView>(ResourceIds.text_input_submit_icon)
    }
    private val closeButton by lazy {
        findViewById<AppCompatImageButton>(ResourceIds.text_input_close_button)
    }
    private val errorButton by lazy {
        findViewById<AppCompatButton>(ResourceIds.text_input_error)
    }
    /**
     * This is configured once, on first access. The highlight fonts and colours are registered,
     * and the observers are bound; each observer reads the current interactor when it fires.
     */
    private val editText: HighlightableEditText by lazy {
        findViewById<HighlightableEditText>(ResourceIds.text_input_edit_text).apply {
            delay = 500L

            with(Fonts.instance) {
                addHighlight(regularFont, Colors.highlight_primary)
                addHighlight(mediumFont, Colors.highlight_secondary)
                addHighlight(boldFont, Colors.highlight_accent)
                addHighlight(semiBoldFont, Colors.highlight_accent)

                // Regular-font text (@name), typed or clicked, is reported as the title. Medium text
                // (/word) is reported as the description. Bold and semi-bold are highlighted but never reported.
                observe(HighlightTrigger.Typing(regularFont)) { title ->
                    interactor?.onTitleChanged(title.orEmpty())
                }
                observe(HighlightTrigger.Click(regularFont)) { title ->
                    interactor?.onTitleChanged(title.orEmpty())
                }
                observe(HighlightTrigger.Typing(mediumFont)) { title ->
                    interactor?.onDescriptionChanged(title.orEmpty())
                }
                observe(HighlightTrigger.Click(mediumFont)) { title ->
                    interactor?.onDescriptionChanged(title.orEmpty())
                }
            }
        }
    }

    init {
        inflateLayout(this, FriendsListStyles.text_input_view)
        attrs?.also { attrSet ->
            val attr = context.obtainStyledAttributes(attrSet, Styleables.TextInputView)
            try {
                title = attr.getString(Styleables.TextInputView_title)
                hint = attr.getString(Styleables.TextInputView_hint)
                description = attr.getString(Styleables.TextInputView_description)
            } finally {
                // Calling recycle in finally releases the TypedArray even if one of the reads
                // throws.
                attr.recycle()
            }
        }
        findViewById<AppCompatTextView>(ResourceIds.text_input_title).text = title
        // This is a direct lookup, so setting the hint here does not trigger the lazy highlight
        // setup of editText.
        findViewById<AppCompatEditText>(ResourceIds.text_input_edit_text).hint = hint
        findViewById<AppCompatTextView>(ResourceIds.text_input_description).text = description
    }

    private fun applyStyle(viewState: InputViewState) {
        with(editText) {
            val color = viewState.getBackgroundColor(this@TextInputView.context, Colors.input_background)
            setBackgroundColor(color)
            setTextColor(viewState.getFontSize(this@TextInputView.context))
            setTypeface(viewState.getTypeface(this@TextInputView.context))
        }
        charCount.setTextColor(viewState.getThemeColor(context))
    }

    /**
     * The click listeners are replaced on each call rather than added to, and styling is applied
     * last.
     */
    fun render(viewState: InputViewState) {
        editText.setFilters(viewState.filters)
        submitButton.isEnabled = viewState.isSubmittable
        submitButtonIcon.isEnabled = viewState.isSubmittable
        editText.setOnTextChanged {
            interactor?.onTextChanged(editText.text.toString())
        }

        // The icon follows loadingVisibility and the spinner follows clearButtonVisibility. Both
        // are assigned directly as View visibility values.
        submitButtonIcon.visibility = viewState.loadingVisibility
        submitButtonSpinner.visibility = viewState.clearButtonVisibility

        charCount.text = viewState.remainingCharacters

        closeButton.setOnClickListener { interactor?.onClickClose() }
        errorButton.visibility = viewState.subtitleVisibility
        // The error button hides itself when tapped. It shows again only when a later render sets
        // subtitleVisibility.
        errorButton.setOnClickListener { errorButton.visibility = View.GONE }
        // This submits the field's text as read at click time, not at render time.
        submitButtonIcon.setOnClickListener { interactor?.onSubmit(editText.text.toString()) }
        applyStyle(viewState)
    }
}
