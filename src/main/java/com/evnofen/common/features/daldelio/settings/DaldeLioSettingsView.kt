/*
 * Shows a card where a user enters Roblox and Minecraft usernames, and passes every user action to
 * an Interactor. The host calls setupButtons once to wire the back, dismiss, submit and
 * text-change listeners. After that, it calls render with each new view state, which redraws
 * visibilities, icons, texts and errors. render also re-registers the editor-action and
 * add-username listeners so they use that state. hideContent and onUsernamesLoaded hide and show
 * the content area around loading, and every callback goes through the nullable interactor, so
 * actions taken while it is unset are dropped.
 */
package com.evnofen.common.features.daldelio.settings

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.binding.GameUsernamesCardBinding as CardLayoutBinding
import enums.PlatformIdentity
import app.mvi.ViewStateRenderer
import app.text.setTextFromResourceIds
import app.viewstate.ConnectedGamesViewState as GameUsernameSettingsViewState

internal class DaldeLioSettingsView(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<GameUsernameSettingsViewState> {

    /**
     * Callbacks this view makes; the only decisions it takes itself are moving focus on Next and
     * submitting on Done.
     */
    interface Interactor {
        fun onGameTypeSelected(platform: PlatformIdentity)
        fun onHelpClicked()
        fun onRobloxInputChanged(input: String)
        fun onMinecraftInputChanged(input: String)
        fun onSubmit(robloxUsername: String, minecraftUsername: String)
        fun onCancelled()
        fun onClosed()
    }

    var interactor: Interactor? = null

    /**
     * Inflated with attach-to-parent true, so the card's views become children of this layout.
     */
    private val binding = CardLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Each view is looked up from the binding on first use.
     */
    private val toolbarTitleTextView by lazy { binding.footer.toolbarTitle }
    private val backButton by lazy { binding.footer.backButton }
    private val dismissButton by lazy { binding.footer.dismissButton }
    private val instructionsTextView by lazy { binding.highlightText }

    private val robloxLayout by lazy { binding.header.robloxLayout }
    private val robloxInput by lazy { binding.header.robloxInput }
    private val robloxValidationIcon by lazy { binding.header.robloxValidationIcon }
    private val robloxAddUsernameButton by lazy { binding.header.robloxAddUsernameButton }

    private val minecraftLayout by lazy { binding.header.minecraftLayout }
    private val minecraftInput by lazy { binding.header.minecraftInput }
    private val minecraftValidationIcon by lazy { binding.header.minecraftValidationIcon }
    private val minecraftAddUsernameButton by lazy { binding.header.minecraftAddUsernameButton }

    /**
     * This must run before the user interacts, because it is the only place the text-change, back,
     * dismiss and submit-button listeners are set; button visibilities are fixed here rather than
     * per render.
     */
    fun setupButtons(showBackButton: Boolean, showDismissButton: Boolean) {
        backButton.apply {
            visibility = if (showBackButton) VISIBLE else GONE
            setOnClickListener { interactor?.onCancelled() }
        }

        dismissButton.apply {
            setOnClickListener { interactor?.onClosed() }
            visibility = if (showDismissButton) VISIBLE else GONE
        }

        robloxInput.setOnTextChanged { interactor?.onRobloxInputChanged(robloxInput.text.toString()) }
        minecraftInput.setOnTextChanged { interactor?.onMinecraftInputChanged(minecraftInput.text.toString()) }

        binding.button.setOnClickListener { onSubmit() }
    }

    fun hideContent() {
        // INVISIBLE keeps the content's layout space, so showing it again in onUsernamesLoaded
        // does not shift the card.
        binding.contentLayout.visibility = INVISIBLE
    }

    fun onUsernamesLoaded() {
        binding.contentLayout.visibility = VISIBLE
    }

    override fun render(viewState: GameUsernameSettingsViewState): Unit = with(viewState) {
        robloxLayout.visibility = robloxLinkVisibility
        // Only an empty field is prefilled, so a render after the user starts typing never
        // overwrites their text.
        if (robloxInput.text.isNullOrBlank() && !robloxUsername.isBlank()) {
            robloxInput.setText(robloxUsername)
        }

        // Built per render so the Done check reads this state's errorIds; both inputs share the
        // same listener.
        val editorAction = createOnEditorActionListener(viewState)

        robloxInput.setOnEditorActionListener { textView, actionId, event -> editorAction(textView, actionId, event) }

        robloxValidationIcon.setImageDrawable(ContextCompat.getDrawable(robloxValidationIcon.context, robloxErrorRes()))
        robloxValidationIcon.visibility = robloxVisibility

        robloxAddUsernameButton.visibility = robloxUnlinkVisibility
        // Reset on every render; it only reports which platform was chosen, and the interactor
        // decides what happens next.
        robloxAddUsernameButton.setOnClickListener { interactor?.onGameTypeSelected(PlatformIdentity.RobloxID) }

        minecraftLayout.visibility = minecraftLinkVisibility
        if (minecraftInput.text.isNullOrBlank() && !minecraftUsername.isBlank()) {
            minecraftInput.setText(minecraftUsername)
        }

        minecraftInput.setOnEditorActionListener { textView, actionId, event -> editorAction(textView, actionId, event) }

        minecraftValidationIcon.setImageDrawable(ContextCompat.getDrawable(minecraftValidationIcon.context, minecraftErrorRes()))
        minecraftValidationIcon.visibility = minecraftVisibility

        minecraftAddUsernameButton.visibility = minecraftUnlinkVisibility
        minecraftAddUsernameButton.setOnClickListener { interactor?.onGameTypeSelected(PlatformIdentity.MinecraftID) }

        toolbarTitleTextView.setText(gameIconRes)
        instructionsTextView.text = disclaimerText(context)
        instructionsTextView.addActionForLinks { interactor?.onHelpClicked() }

        binding.titleText.apply {
            visibility = errorVisibility
            setTextFromResourceIds(errorIds)
        }

        binding.button.apply {
            isEnabled = showDisclaimer
            visibility = status
        }
    }

    // Done submits when there are no errors; Next moves from the Roblox field to the Minecraft field.
    private fun createOnEditorActionListener(viewState: GameUsernameSettingsViewState): (TextView, Int, KeyEvent?) -> Boolean =
        { v, actionId, _ ->
            when {
                // Done submits only when the current state lists no errors; returning false leaves
                // the event unconsumed after submitting.
                viewState.errorIds.isEmpty() && actionId == EditorInfo.IME_ACTION_DONE -> {
                    onSubmit()
                    false
                }
                // Next from the Roblox field moves focus to the Minecraft field; Next from the
                // Minecraft field falls to the else branch, which returns true and so consumes the
                // action.
                v == robloxInput && actionId == EditorInfo.IME_ACTION_NEXT -> {
                    minecraftInput.requestFocus()
                    false
                }
                else -> true
            }
        }

    /**
     * Sends the current text of both fields, which may be blank, with no checks of its own.
     */
    private fun onSubmit() {
        interactor?.onSubmit(robloxInput.text.toString(), minecraftInput.text.toString())
    }
}
