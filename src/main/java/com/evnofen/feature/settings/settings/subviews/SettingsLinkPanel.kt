/*
 * Shows a row of five buttons, and each one opens a different link through the interactor. The
 * views come from a lazily inflated binding, so nothing is inflated until render first reaches
 * them. render does not read the BackgroundPickerState it receives.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.settings.ui.IconToolbarBinding
import app.viewstate.BackgroundPickerState

internal class SettingsLinkPanel @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

    private val binding by lazy { IconToolbarBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * The binding's button order differs from the interface order: the second button opens the
     * guide and the first opens the FAQ.
     */
    private val guideLink by lazy { binding.secondButton }
    private val faqLink by lazy { binding.firstButton }
    private val privacyLink by lazy { binding.thirdButton }
    private val safetyLink by lazy { binding.fourthButton }
    private val tosLink by lazy { binding.fifthButton }

    var interactor: SettingsLinkPanelInteractor? = null

    init {
        // Layout preview in the editor
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(LayoutIds.cell_tool_bar_5_items, this, true)
        }
    }

    override fun render(viewState: BackgroundPickerState) {
        // Each listener reads interactor at click time, not when it is set. An interactor assigned
        // after render still works, and while it is null a click does nothing.
        guideLink.setOnClickListener { interactor?.openGuide() }
        faqLink.setOnClickListener { interactor?.openFaq() }
        privacyLink.setOnClickListener { interactor?.openPrivacy() }
        safetyLink.setOnClickListener { interactor?.openSafety() }
        tosLink.setOnClickListener { interactor?.openTos() }
    }

    internal interface SettingsLinkPanelInteractor {
        fun openGuide()
        fun openFaq()
        fun openPrivacy()
        fun openSafety()
        fun openTos()
    }
}
