/*
 * Shows two image slots, each with its own button, and turns a tap on a slot's image or button
 * into that slot's pick callback on the interactor. The binding and view references are lazy, so
 * the layout is inflated on first access, normally in render. render rewires the four listeners
 * and loads each image from the state's startBar and endBar entries, falling back to their
 * placeholder resources.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadImage
import app.mvi.ViewStateRenderer
import res.LayoutIds
import app.settings.ui.MediaCardBinding
import app.viewstate.BackgroundPickerState

class SettingsImagePanel @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

    private val binding by lazy { MediaCardBinding.inflate(LayoutInflater.from(context), this, true) }

    private val avatarIcon by lazy { binding.primaryImage }
    private val coverIcon by lazy { binding.secondaryImage }
    private val avatarButton by lazy { binding.primaryButton }
    private val coverButton by lazy { binding.secondaryButton }

    var interactor: SettingsImagePanelInteractor? = null

    /**
     * In edit mode a layout is inflated here for the preview. Otherwise the lazy binding stays
     * untouched until render.
     */
    init {
        // Layout preview in the editor
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(LayoutIds.cell_settings_media, this, true)
        }
    }

    override fun render(viewState: BackgroundPickerState) {
        avatarButton.setOnClickListener(this::onAvatarClick)
        avatarIcon.setOnClickListener(this::onAvatarClick)

        coverButton.setOnClickListener(this::onCoverClick)
        coverIcon.setOnClickListener(this::onCoverClick)

        avatarIcon.loadImage(viewState.startBar.uri, placeholder = viewState.startBar.placeholderResource)
        coverIcon.loadImage(viewState.endBar.uri, placeholder = viewState.endBar.placeholderResource)
    }

    private fun onAvatarClick(view: View) {
        interactor?.onAvatarPick()
    }

    private fun onCoverClick(view: View) {
        interactor?.onCoverPick()
    }

    interface SettingsImagePanelInteractor {
        fun onAvatarPick()
        fun onCoverPick()
    }
}
