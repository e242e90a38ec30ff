/*
 * A layout that inflates the card binding into itself, shows an avatar from a URI or a
 * placeholder, and forwards button clicks to its Interactor. The host sets interactor and calls
 * setStaticViewComponents once. Later render calls only reload the avatar image.
 */
package com.evnofen.common.features.daldelio.success

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.binding.CardActionBinding
import app.image.ImageViewLoader
import app.mvi.ViewStateRenderer
import app.resources.DrawableResources
import app.viewstate.UserAvatarViewState

class DaldeLioSuccessView(ctx: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(ctx, attrs),
    ViewStateRenderer<UserAvatarViewState> {

    private val binding: CardActionBinding = CardActionBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Null until the host assigns it; clicks made while it is null are ignored.
     */
    var interactor: Interactor? = null

    interface Interactor {
        fun onSubmit()
    }

    override fun render(viewState: UserAvatarViewState) {
        loadAvatar(viewState.imageUri)
    }

    fun showPlaceholderAvatar() {
        with(binding.avatarImageView) {
            setImageDrawable(ResourcesCompat.getDrawable(resources, DrawableResources.PLACEHOLDER_AVATAR, null))
            // The placeholder is drawn without the avatar's border stroke.
            strokeWidth = 0f
        }
    }

    fun setStaticViewComponents(imageUri: Uri?) {
        with(binding) {
            loadAvatar(imageUri)
            // Both buttons end in the same onSubmit call, so the host cannot tell which one was
            // pressed.
            imageButton.setOnClickListener(::onPrimaryClick)
            actionButton.setOnClickListener(::onSecondaryClick)
        }
    }

    private fun loadAvatar(uri: Uri?) {
        ImageViewLoader.loadImage(binding.avatarImageView, uri)
    }

    private fun onPrimaryClick(view: View) {
        interactor?.onSubmit()
    }

    private fun onSecondaryClick(view: View) {
        interactor?.onSubmit()
    }
}
