/*
 * Builds the parent-email success layout and fills in its avatar and its HTML message. bind stores
 * the email, draws the header, and wires the buttons and message links to the Interactor. render
 * and showDefaultAvatar later redraw the avatar and message, and both reuse the stored email, so
 * bind has to run first.
 */
package com.evnofen.common.features.parentemail.success

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import app.viewstate.UserAvatarViewState
import app.binding.HighlightItemBinding
import app.resources.DrawableResources
import app.image.loadImage
import app.mvi.ViewStateRenderer
import resources.ResourceIds

class ParentEmailSuccessView(
    ctx: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ctx, attrs), ViewStateRenderer<UserAvatarViewState> {

    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this ConstraintLayout.
     */
    private val binding = HighlightItemBinding.inflate(LayoutInflater.from(context), this, true)

    var interactor: Interactor? = null

    private var parentEmail: String = ""

    fun bind(email: String, userName: String?, uri: Uri?) {
        parentEmail = email
        bindHeader(userName, uri)

        binding.closeButton.setOnClickListener {
            interactor?.onContinueClicked()
        }

        binding.button.setOnClickListener {
            interactor?.onContinueClicked()
        }

        binding.message.addActionForLinks { interactor?.onMessageClicked() }
    }

    private fun setText(text: String) {
        // The formatted string is parsed as HTML, so markup in the resource, such as links,
        // renders as styled text.
        binding.message.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT))
        binding.message.addActionForLinks { interactor?.onMessageClicked() }
    }

    override fun render(viewState: UserAvatarViewState) {
        bindHeader(viewState.name, viewState.imageUri)
    }

    private fun bindHeader(userName: String?, uri: Uri?) {
        val avatarView = binding.avatarImageView
        avatarView.loadImage(uri)

        // The format arguments are the stored email first and then the user name, which may be
        // null.
        val text = context.getString(ResourceIds.string.parental_email_success_title, parentEmail, userName)
        setText(text)
    }

    fun showDefaultAvatar() {
        val avatarView = binding.avatarImageView
        avatarView.setImageDrawable(ResourcesCompat.getDrawable(avatarView.resources, DrawableResources.avatar_placeholder, null))
        // The placeholder drops the avatar's outline stroke, and the message switches to the
        // default title, which takes only the email.
        avatarView.strokeWidth = 0f

        val text = context.getString(ResourceIds.string.parental_email_default_title, parentEmail)
        setText(text)
    }

    interface Interactor {
        fun onMessageClicked()
        fun onContinueClicked()
    }
}
