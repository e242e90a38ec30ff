/*
 * Shows a bio text with clickable styled matches, a remaining-characters count and an edit button,
 * all filled in by render from a BackgroundPickerState. The binding is inflated lazily, and the
 * three child views are taken lazily from it, so the first render inflates the layout and
 * registers the regex actions. Clicks on text matches and on the button are forwarded to the
 * interactor, and nothing happens while it is null.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ActionCallback
import app.feed.model.Fonts
import app.mvi.ViewStateRenderer
import app.settings.ui.TextContentBinding
import app.viewstate.BackgroundPickerState
import com.evnofen.common.views.views.buttons.RichButton
import com.evnofen.common.views.views.text.view.HighlightableTextView
import com.evnofen.common.views.views.text.view.RichTextView
import settingsviews.BioTextStyle
import settingsviews.LayoutIds

class SettingsUpdateBioPanel(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ctx, attrs),
    ViewStateRenderer<BackgroundPickerState> {

    interface Interactor: ActionCallback {
        fun onEditRequested()
    }

    var interactor: Interactor? = null

    private val binding: TextContentBinding by lazy {
        TextContentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Each style pattern gets its own font and sends its match to a different interactor callback;
     * the interactor is read at click time, so it can be set after this view is built.
     */
    private val bioText: HighlightableTextView by lazy {
        val view: HighlightableTextView = binding.highlightedText
        view.addActionForRegex(Fonts.instance.regularFont, BioTextStyle.PRIMARY) {
            interactor?.onPrimary(it)
        }
        view.addActionForRegex(Fonts.instance.mediumFont, BioTextStyle.CANCEL) {
            interactor?.onCancel(it)
        }
        view.addActionForRegex(Fonts.instance.boldFont, BioTextStyle.SECONDARY) {
            interactor?.onSecondary(it)
        }
        view
    }

    private val bioCharCount: RichTextView by lazy {
        binding.body
    }

    private val editButton: RichButton by lazy {
        binding.actionButton
    }

    init {
        // Preview content for the layout editor
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(LayoutIds.settingsUpdateBioPanel, this, true)
        }
    }

    override fun render(viewState: BackgroundPickerState) {
        // The listener is replaced on every render, which is harmless because it only forwards to
        // the interactor.
        editButton.setOnClickListener { _ ->
            interactor?.onEditRequested()
        }
        val highlight = viewState.text
        bioText.setText(highlight)
        bioCharCount.setText(viewState.remainingChars)
    }
}
