package resources

import com.jalromex.popjam.R

/**
 * Resource ids of AvatarViewHolder and BaseAvatarView and FeedItemHeader.
 */
object LayoutIds {
    const val activityForgotPassword = R.layout.activity_forgot_password
    const val avatarItem = R.layout.avatar_item
    const val avatarView = R.layout.avatar_view
    const val feed_item_header = R.layout.feed_item_header
    const val forgotPasswordView = R.layout.forgot_password_view
    const val parent_email_toolbar = R.layout.parent_email_toolbar
    const val placeholderItem = R.layout.placeholder_item
    const val rejam_header = R.layout.rejam_header
    const val toolbar = R.layout.toolbar
    const val update_email_preview = R.layout.update_email_preview
}
