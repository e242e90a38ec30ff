/*
 * Gives R.id view ids Kotlin const names for avatar, dialog, login, forgot-password and settings
 * views; it holds no state.
 */
package resources

import com.jalromex.popjam.R

/**
 * Resource ids of AvatarViewHolder and BaseAvatarView and Dialogs.
 */
object ViewIds {
    /**
     * In this first block, each name is the camel-case form of a snake_case id; for example,
     * actionText holds action_text.
     */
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
    /**
     * forgotPasswordView is an R.id, not the R.layout of the same name in resources.LayoutIds.
     */
    const val forgotPasswordView = R.id.forgot_password_view
    const val groupImage = R.id.group_image
    const val groupNameText = R.id.group_name_text
    const val headerImage = R.id.header_image
    const val legalView = R.id.legal_view
    const val okButton = R.id.ok_button
    const val okButtonContainer = R.id.ok_button_container
    const val openingHoursText = R.id.opening_hours_text
    /**
     * recyclerView holds R.id.recycler_view, the same id as shake.ResourceIds.recyclerView.
     */
    const val recyclerView = R.id.recycler_view
    const val shadow = R.id.shadow
    const val swipeRefresh = R.id.swipe_refresh
    /**
     * titleText and toolbar repeat ids that resources.ResourceIds also names, so both holders
     * resolve to the same view id.
     */
    const val titleText = R.id.title_text
    const val toolbar = R.id.toolbar
    const val usernameInput = R.id.username_input
    /**
     * From here on, the ids are already camel-case in R, so each constant keeps its id's name
     * unchanged. They are grouped by prefix, and the prefixes match the names of the settings_*
     * layouts in resources.LayoutIds.
     */
    const val controlsCenterButton = R.id.controlsCenterButton
    const val controlsFooterDivider = R.id.controlsFooterDivider
    const val controlsLeftButton = R.id.controlsLeftButton
    const val controlsRightButton = R.id.controlsRightButton
    const val controlsSeparator = R.id.controlsSeparator
    const val darkModeLabel = R.id.darkModeLabel
    const val darkModeSwitch = R.id.darkModeSwitch
    const val imageButtonIcon = R.id.imageButtonIcon
    const val imageButtonImage = R.id.imageButtonImage
    const val loginActionButton = R.id.loginActionButton
    const val loginAnimation = R.id.loginAnimation
    const val loginDivider = R.id.loginDivider
    const val loginHighlightText = R.id.loginHighlightText
    const val loginInputField = R.id.loginInputField
    const val loginTitleText = R.id.loginTitleText
    const val mediaDivider = R.id.mediaDivider
    const val mediaPrimaryButton = R.id.mediaPrimaryButton
    const val mediaPrimaryImage = R.id.mediaPrimaryImage
    const val mediaSecondaryButton = R.id.mediaSecondaryButton
    const val mediaSecondaryImage = R.id.mediaSecondaryImage
    const val notificationsDescription = R.id.notificationsDescription
    const val notificationsProgressBar = R.id.notificationsProgressBar
    const val notificationsSwitcher = R.id.notificationsSwitcher
    const val notificationsToggle = R.id.notificationsToggle
    const val singleButtonIcon = R.id.singleButtonIcon
    const val textContentActionButton = R.id.textContentActionButton
    const val textContentBody = R.id.textContentBody
    const val textContentHighlightedText = R.id.textContentHighlightedText
    const val textContentSubtitle = R.id.textContentSubtitle
    /**
     * The toolbar buttons are sorted by name, so Fifth comes before First; the order here says
     * nothing about their position on screen.
     */
    const val toolbarFifthButton = R.id.toolbarFifthButton
    const val toolbarFirstButton = R.id.toolbarFirstButton
    const val toolbarFourthButton = R.id.toolbarFourthButton
    const val toolbarSecondButton = R.id.toolbarSecondButton
    const val toolbarThirdButton = R.id.toolbarThirdButton
}
