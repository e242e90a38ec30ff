package resources

import com.jalromex.popjam.R

/**
 * Resource ids of AvatarViewHolder and BaseAvatarView and Dialogs.
 */
object ViewIds {
    const val actionText = R.id.action_text
    const val avatarImage = R.id.avatar_image
    const val avatarList = R.id.avatar_list
    const val bodyText = R.id.body_text
    const val cancelButton = R.id.cancel_button
    const val checkMark = R.id.check_mark
    const val createYourOwnButton = R.id.create_your_own_button
    const val dismissButton = R.id.dismiss_button
    const val emailInput = R.id.email_input
    const val errorBanner = R.id.error_banner
    const val errorText = R.id.error_text
    const val forgotPasswordButton = R.id.forgot_password_button
    const val forgotPasswordView = R.id.forgot_password_view
    const val groupImage = R.id.group_image
    const val groupNameText = R.id.group_name_text
    const val headerImage = R.id.header_image
    const val legalView = R.id.legal_view
    const val okButton = R.id.ok_button
    const val okButtonContainer = R.id.ok_button_container
    const val openingHoursText = R.id.opening_hours_text
    const val recyclerView = R.id.recycler_view
    const val shadow = R.id.shadow
    const val swipeRefresh = R.id.swipe_refresh
    const val titleText = R.id.title_text
    const val toolbar = R.id.toolbar
    const val usernameInput = R.id.username_input
}
