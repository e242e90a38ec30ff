/*
 * A RelativeLayout that renders a ValidatedFieldViewState and forwards user actions to an
 * Interactor. Its child views are looked up lazily, so the layout must be inflated into it first,
 * by inflateLayout at runtime or by init in the editor preview. Each render call re-attaches the
 * listeners and maps the state's flags onto enabled, clickable and visibility settings, the
 * generate spinner and the suggestion list. setupSuggestions attaches the list's adapter and
 * layout manager separately, and clearEditorListener drops the editor listener on teardown.
 */
package com.evnofen.feature.signon.username

import adapter.UsernameSuggestionsAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evnofen.common.views.views.text.edit.ValidatedEditText
import com.evnofen.common.views.views.text.view.HighlightableTextView
import holder.UsernameSuggestionViewHolder
import app.mvi.ViewStateRenderer
import resources.R
import views.startSpinning
import app.viewstate.ValidatedFieldViewState

class UsernameView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null)
    : RelativeLayout(ctx, attrs),
    ViewStateRenderer<ValidatedFieldViewState>,
    UsernameSuggestionViewHolder.Listener {

    /**
     * When this is null, every forwarded action is silently dropped through the safe calls.
     */
    var interactor: Interactor? = null

    interface Interactor {

        fun submitUsername(username: String)

        fun generateUsername()

        fun handleFocusLost(): Boolean

        fun openUrl(url: String)

        fun onUsernameChanged(username: String)

    }

    /**
     * Suggestion rows report back to this view through the UsernameSuggestionViewHolder.Listener
     * it implements.
     */
    private val suggestionsAdapter: UsernameSuggestionsAdapter = UsernameSuggestionsAdapter().apply {
        setListener(this@UsernameView)
    }
    private val suggestionsLayoutManager: LinearLayoutManager = LinearLayoutManager(ctx).apply {
        orientation = LinearLayoutManager.VERTICAL
    }

    init {
        // Only the layout preview inflates here; at runtime the activity inflates through
        // inflateLayout before any lazy lookup runs.
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.view_username, this, true)
        }
    }

    private val instructions by lazy { findViewById<AppCompatTextView>(R.id.username_instructions) }
    private val usernameInput by lazy { findViewById<ValidatedEditText>(R.id.username_input) }
    private val generateUsernameButton by lazy { findViewById<Button>(R.id.generate_username_button) }
    /**
     * The tint is applied once, on the first access of the image.
     */
    private val generateUsernameImageView by lazy {
        findViewById<ImageView>(R.id.generate_username_image).apply {
            ImageViewCompat.setImageTintList(this,
                ColorStateList.valueOf(ContextCompat.getColor(context, R.color.username_generate_tint)))
        }
    }
    private val errorText by lazy { findViewById<TextView>(R.id.username_error_text) }
    private val usernameSuggestionsView by lazy { findViewById<RecyclerView>(R.id.username_suggestions) }
    private val legalText by lazy { findViewById<HighlightableTextView>(R.id.username_legal_text) }
    private val submitButton by lazy { findViewById<Button>(R.id.username_submit_button) }
    private val instructionsWarning by lazy { findViewById<AppCompatTextView>(R.id.username_instructions_warning) }
    private val autogenSpinner by lazy { findViewById<AppCompatImageView>(R.id.username_autogen_spinner) }

    /**
     * Places the cursor after the last character; unlike fillUsername, this uses plain setText.
     */
    override fun setUsername(username: String) {
        usernameInput.setText(username)
        usernameInput.setSelection(username.length)
    }

    override fun render(viewState: ValidatedFieldViewState) {
        // Listeners are set again on every render, so callbacks always use the latest state.
        submitButton?.setOnClickListener {
            onSubmitClick(this)
        }
        legalText.addActionForLinks { interactor?.openUrl(it) }

        instructions?.run {
            // Fills a placeholder in the current instructions text with maxLines; for example "Up
            // to %d characters" with 20 becomes "Up to 20 characters".
            text = String.format(text.toString(), viewState.maxLines)
        }
        usernameInput.setOnTextChanged { interactor?.onUsernameChanged(usernameInput.text.toString()) }

        // The listener captures this viewState, so a Done key checks validity against the most
        // recently rendered state.
        val editorActionListener = createEditorActionListener(viewState)
        usernameInput.setOnEditorActionListener(editorActionListener)

        usernameInput.setValidationState(viewState.statusDisplay)
        generateUsernameButton?.run {
            setOnClickListener {
                onGenerateClick(this@UsernameView, this)
            }
            // The button is not clickable while a state is pending; onGenerateClick also blocks it
            // at tap time, before a pending state arrives.
            isClickable = !viewState.isPending
        }

        // The value is copied in only while the generate image is still animating from an earlier
        // render and the text differs. For example, field "ab", value "ab_12" and spinning gives
        // field "ab_12" with the cursor at 5. This check runs before the animation update below,
        // so it sees the previous render's state.
        if (usernameInput.text.toString() != viewState.value &&
            generateUsernameImageView?.animation != null) {
            fillUsername(viewState.value)
        }

        generateUsernameImageView?.run {
            when {
                viewState.isPending -> startSpinning()
                !viewState.isPending -> clearAnimation()
            }
        }

        errorText?.run {
            visibility = viewState.errorVisibility
            // With no errorRes, the previous message text is kept and only its visibility changes.
            viewState.errorRes?.let { setText(it) }
        }
        submitButton?.run {
            // Submit is enabled only for a valid state, and its visibility comes from
            // hintVisibility.
            isEnabled = viewState.isValid
            visibility = viewState.hintVisibility
        }
        usernameSuggestionsView.visibility = viewState.descriptionVisibility
        suggestionsAdapter.render(viewState.suggestions)

        // The warning's visibility is taken from editorType and the spinner's from
        // progressVisibility.
        instructionsWarning.visibility = viewState.editorType
        autogenSpinner.visibility = viewState.progressVisibility
    }

    fun clearEditorListener() {
        usernameInput?.setOnEditorActionListener(null)
    }

    /**
     * Call this once, after inflation; setHasFixedSize tells the RecyclerView that adapter changes
     * do not resize it.
     */
    fun setupSuggestions() {
        usernameSuggestionsView.run {
            adapter = suggestionsAdapter
            layoutManager = suggestionsLayoutManager
            setHasFixedSize(true)
        }
        // The interactor's Boolean result is ignored here.
        usernameInput.setOnLostFocus { interactor?.handleFocusLost() }
    }

    //region PRIVATE
    private fun fillUsername(username: String) {
        // Uses the silent setter rather than setText, so the field can follow the state.
        usernameInput.setTextSilently(username)
        usernameInput.setSelection(username.length)
    }

    private fun submitCurrentUsername() {
        // Submits whatever text is in the field at this moment.
        interactor?.submitUsername(usernameInput.text.toString())
    }

    // A valid Done action submits and is left unconsumed; every other action is consumed
    private fun createEditorActionListener(viewState: ValidatedFieldViewState) =
        { _: TextView, actionId: Int, _: KeyEvent? ->
            when {
                viewState.isValid && actionId == EditorInfo.IME_ACTION_DONE -> {
                    submitCurrentUsername()
                    false
                }
                else ->
                    true
            }
        }

    private fun onSubmitClick(usernameView: UsernameView) {
        // Reads the field's text at click time, not the value held in the rendered state.
        usernameView.interactor?.submitUsername(usernameView.usernameInput?.text.toString())
    }

    private fun onGenerateClick(usernameView: UsernameView, button: Button) {
        usernameView.interactor?.generateUsername()
        button.isClickable = false
    }

}
