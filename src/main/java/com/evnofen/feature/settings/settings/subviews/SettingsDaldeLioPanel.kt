/*
 * Shows an image with a button, and a tap on either one goes to the interactor's single
 * onUsernameAction callback. render only wires the click listeners and loads an image with no
 * source, so the placeholder drawable shows whatever the BackgroundPickerState holds.
 */
package com.evnofen.feature.settings.settings.subviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image.loadImage
import app.mvi.ViewStateRenderer
import res.DrawableIds
import app.settings.ui.ImageButtonBinding2
import app.viewstate.BackgroundPickerState

class SettingsDaldeLioPanel(ctx: Context, attrs: AttributeSet?) : ConstraintLayout(ctx, attrs), ViewStateRenderer<BackgroundPickerState> {

    private val binding = ImageButtonBinding2.inflate(LayoutInflater.from(context), this, true)
    var interactor: SettingsDaldeLioPanelInteractor? = null

    override fun render(viewState: BackgroundPickerState) {
        // Listeners are set again on each render call, and each call replaces the earlier listener
        // instead of adding another one.
        binding.imageView.setOnClickListener { onEditClick(it) }
        binding.iconButton.setOnClickListener { onGameImageClick(it) }
        binding.imageView.loadImage(null, placeholder = DrawableIds.game_username_placeholder)
    }

    private fun onUsernameClick(view: View) {
        interactor?.onUsernameAction()
    }

    private fun onGameImageClick(view: View) = onUsernameClick(view)

    private fun onEditClick(view: View) = onUsernameClick(view)

    interface SettingsDaldeLioPanelInteractor {
        fun onUsernameAction()
    }
}
