/*
 * Renders BioToolbarViewState into a toolbar for editing a bio. It toggles the right button,
 * enables submit only when there is a bio and shows a spinner. It also rebinds the click so the
 * latest bio text goes to interactor.
 */
package com.evnofen.feature.settings.bio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import com.airbnb.lottie.LottieAnimationView
import com.evnofen.common.views.views.toolbars.NavigationToolbar
import app.mvi.ViewStateRenderer
import settings.LayoutIds
import settings.ViewIds
import app.viewstate.BioToolbarViewState

class BioToolbar(ctx: Context, attrs: AttributeSet?) : NavigationToolbar(ctx, attrs), ViewStateRenderer<BioToolbarViewState> {

    interface BioSubmitListener {
        fun submitBio(input: String)
    }

    var interactor: BioSubmitListener? = null

    /**
     * The setter applies visibility at once; if rightButton resolves to null, the flag is still
     * stored but no view changes.
     */
    var rightButtonVisible: Boolean = false
        set(value) {
            field = value
            rightButton?.visibility = if (value) View.VISIBLE else View.GONE
        }

    private val submitButton: ImageButton by lazy { findViewById<ImageButton>(ViewIds.submitButton) }

    private val rightButton: ImageButton? by lazy { findViewById<ImageButton>(ViewIds.submitButton) }
    private val bioSpinner: LottieAnimationView by lazy { findViewById<LottieAnimationView>(ViewIds.bioSpinner) }

    fun setRightButtonAction(action: (View) -> Unit) {
        rightButton?.setOnClickListener { view -> action.invoke(view) }
    }

    override fun render(viewState: BioToolbarViewState) {
        // The button is hidden while editing: isEditing true gives GONE, and false gives VISIBLE.
        rightButtonVisible = !viewState.isEditing
        submitButton.visibility = viewState.viewVisibility
        submitButton.isEnabled = viewState.hasBio

        bioSpinner.visibility = viewState.editVisibility
        // The listener is replaced on every render, so a click sends the bio from the newest
        // state; after renders with "ab" then "abc", a click sends "abc".
        setRightButtonAction {
            interactor?.submitBio(viewState.bio)
        }
    }

    init {
        if (isInEditMode) {
            LayoutInflater.from(ctx)
                    .inflate(LayoutIds.bioToolbar, this, true)
        }
    }
}
