/*
 * Comment composer bar built from a highlightable text field, a submit button with an icon and a
 * spinner, a create button and a keyboard toggle icon. The lazy fields bind their child views on
 * first use, and the edit text and toggle icon attach their observers and click handlers only at
 * that point, so render is what normally brings them to life. render maps CommentInputViewState
 * onto enabled and visibility flags and reattaches listeners, while user actions flow outward
 * through the single interactor property. Submitting disables the button until a later render
 * re-enables it from hasText.
 */
package com.evnofen.feature.feeditem.input

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.feed.model.Fonts
import app.mvi.inflateLayout
import app.viewstate.CommentInputViewState
import com.airbnb.lottie.LottieAnimationView
import com.evnofen.common.views.views.text.edit.HighlightTrigger
import com.evnofen.common.views.views.text.edit.HighlightableEditText
import com.evnofen.feature.feeditem.FeedItemColors
import com.evnofen.feature.feeditem.FeedItemLayouts
import com.evnofen.feature.feeditem.FeedItemResourceIds
import com.evnofen.feature.feeditem.FeedItemViewIds

@Suppress("UNUSED")
class CommentInputView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    companion object

    interface CommentInputInteractor {
        fun onCreateRequested()
        fun onSubmit(submission: String)
        fun onKeyboardToggled()
        fun onMentionRequested(query: String)
        fun onTextEdited(editedText: String)
        fun onTextInputChanged(newInput: String)
        fun onInputFocused()
    }

    private val submitButton: ConstraintLayout by lazy {
        findViewById(FeedItemViewIds.submitButton)
    }
    private val createButton: AppCompatImageButton by lazy {
        findViewById(FeedItemViewIds.createButton)
    }

    private val submitButtonSpinner: LottieAnimationView by lazy {
        findViewById(FeedItemViewIds.submitButtonSpinner)
    }

    private val submitButtonIcon: AppCompatImageView by lazy {
        findViewById(FeedItemViewIds.submitButtonIcon)
    }

    /**
     * First access configures the field. Regular-font highlights (@name) report edited text, and
     * medium ones (/word) request the group suggestions, on both typing and click. Semi-bold reuses
     * the bold highlight colour.
     */
    private val editText: HighlightableEditText by lazy {
        findViewById<HighlightableEditText>(FeedItemViewIds.editText).apply {
            delay = 500L
            filters = CommentInputViewState.lengthFilters

            val fontPalette = Fonts
            addHighlight(fontPalette.customFont, FeedItemColors.customHighlight)
            addHighlight(fontPalette.regularFont, FeedItemColors.regularHighlight)
            addHighlight(fontPalette.mediumFont, FeedItemColors.mediumHighlight)
            addHighlight(fontPalette.boldFont, FeedItemColors.boldHighlight)
            addHighlight(fontPalette.semiBoldFont, FeedItemColors.boldHighlight)

            // A null highlight text reaches the interactor as an empty string.
            observe(HighlightTrigger.Typing(fontPalette.regularFont)) { tagged -> interactor?.onTextEdited(tagged.orEmpty()) }
            observe(HighlightTrigger.Click(fontPalette.regularFont)) { tagged -> interactor?.onTextEdited(tagged.orEmpty()) }
            observe(HighlightTrigger.Typing(fontPalette.mediumFont)) { tagged -> interactor?.onMentionRequested(tagged.orEmpty()) }
            observe(HighlightTrigger.Click(fontPalette.mediumFont)) { tagged -> interactor?.onMentionRequested(tagged.orEmpty()) }

            setDrawableVisible(true)
            onGotFocus = { interactor?.onInputFocused() }
        }
    }

    private val keyboardToggleIcon: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(FeedItemViewIds.keyboardToggleIcon).apply {
            // The tag holds the resource id of the drawable currently shown and starts at
            // drawableId; toggleKeyboardIcon reads and flips it.
            tag = FeedItemResourceIds.drawableId
            setOnClickListener {
                toggleKeyboardIcon()
                interactor?.onKeyboardToggled()
            }
        }
    }

    init {
        if (isInEditMode) {
            inflateLayout(FeedItemLayouts.commentInputView)
        }
    }


    var interactor: CommentInputInteractor? = null

    private fun onSubmitClicked(view: View) {
        // Both are disabled together so a second tap cannot submit again before the interactor
        // responds; only render restores them, from viewState.hasText.
        submitButton.isEnabled = false
        submitButtonIcon.isEnabled = false

        interactor?.onSubmit(editText.text.toString())
    }

    private fun onCreateClicked(view: View) {
        interactor?.onCreateRequested()
    }

    private fun toggleKeyboardIcon() {
        // A missing or non-Int tag counts as 0, which falls into the else branch. For example, tag
        // drawableId becomes layoutId, and either layoutId or 0 becomes drawableId.
        val currentTagId: Int = keyboardToggleIcon.tag as? Int ?: 0
        val newTagId = when(currentTagId) {
            FeedItemResourceIds.drawableId -> FeedItemResourceIds.layoutId
            else -> FeedItemResourceIds.drawableId
        }
        keyboardToggleIcon.setImageDrawable(
            ResourcesCompat.getDrawable(
                keyboardToggleIcon.resources,
                newTagId,
                keyboardToggleIcon.context.theme
            )
        )
        keyboardToggleIcon.tag = newTagId
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While disabled, the layout claims every touch, so none reach the text field or the
        // buttons.
        return if (isEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            true
        }
    }

    fun appendText(text: String) {
        editText.replaceWordAtCursor(text)
    }

    fun mentionUser(username: String) {
        // The insert is skipped if the name is already mentioned. The name is escaped so
        // characters such as dots match literally, and the lookahead rejects a longer name: with
        // text "hi @anna", "ann" is not found and gets inserted, but "anna" returns early.
        if (editText.text?.let { Regex("@${Regex.escape(username)}(?!\\w)").containsMatchIn(it) } == true) {
            return
        }

        // Non-blank text gets a leading space so the mention does not fuse with the previous word;
        // null or blank text gets none.
        val cleanInsertion = if (editText.text?.isBlank() == false) {
            " @$username "
        } else {
            "@$username "
        }

        editText.insertText(cleanInsertion)
    }

    fun render(viewState: CommentInputViewState) {
        keyboardToggleIcon.visibility = viewState.stickerVisibility

        submitButton.isEnabled = viewState.hasText
        submitButtonIcon.isEnabled = viewState.hasText
        // This is reattached on every render, and the callback reads interactor only when it
        // fires, so a later interactor change still takes effect.
        editText.setOnTextChanged {
            interactor?.onTextInputChanged(editText.text.toString())
        }

        submitButtonIcon.visibility = viewState.textVisibility
        submitButtonSpinner.visibility = viewState.emptyVisibility
        submitButtonIcon.setOnClickListener { onSubmitClicked(it) }

        createButton.visibility = viewState.drawingVisibility
        createButton.setOnClickListener { onCreateClicked(it) }
    }

    fun clearText() {
        editText.text?.clear()
    }

    fun refreshKeyboardIcon() {
        // This flips the icon without notifying the interactor, unlike a tap on it.
        toggleKeyboardIcon()
    }

    fun focusEditText() {
        editText.requestFocus()
    }
}
