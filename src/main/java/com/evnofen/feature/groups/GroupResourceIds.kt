/*
 * Maps view ids from the group layouts to Kotlin constants, for findViewById calls or for
 * comparing ids in handlers. An R.id value is one integer across the whole app. The same constant
 * therefore finds a view in whichever inflated layout carries that id, and the lookup returns null
 * when the current layout has no such view.
 */
package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupFeedOnboardingView and GroupNavigationActivity and LeaveGroupView.
 */
object GroupResourceIds {
    /**
     * okButton is the same R.id.ok_button as ViewIds.okButton in the initial package, so the two
     * constants hold one value.
     */
    const val cancelButton = R.id.cancel_button
    const val groupContent = R.id.group_content
    const val okButton = R.id.ok_button
    const val stepOne = R.id.step_one

    // ChallengeHolder's views.
    const val container = R.id.container
    const val countdownView = R.id.countdown_view
    const val winnerView = R.id.winner_view

    // The group bindings' views (app.groups.databinding).
    const val actionButton = R.id.action_button
    const val cardAvatarImage = R.id.card_avatar_image
    const val cardBadgeImage = R.id.card_badge_image
    const val cardBannerImage = R.id.card_banner_image
    const val cardCloseIcon = R.id.card_close_icon
    const val cardCountText = R.id.card_count_text
    const val cardDescriptionText = R.id.card_description_text
    const val cardNameText = R.id.card_name_text
    const val cardPrimaryButton = R.id.card_primary_button
    const val cardSecondaryButton = R.id.card_secondary_button
    const val cardStatusText = R.id.card_status_text
    const val cardTertiaryButton = R.id.card_tertiary_button
    const val cardTitleText = R.id.card_title_text
    /**
     * contentLayout and searchInput point to the same R.id as GwmIds.contentLayout and
     * GwmIds.searchInput, so either holder's constant finds the same view.
     */
    const val contentLayout = R.id.content_layout
    const val createGroupView = R.id.create_group_view
    const val emptyResultsView = R.id.empty_results_view
    const val emptyStateAnimation = R.id.empty_state_animation
    const val emptyStateBody = R.id.empty_state_body
    const val emptyStateCaption = R.id.empty_state_caption
    /**
     * The empty-state icons are sorted by name, so Three comes before Two; their order here says
     * nothing about their order on screen.
     */
    const val emptyStateIconOne = R.id.empty_state_icon_one
    const val emptyStateIconThree = R.id.empty_state_icon_three
    const val emptyStateIconTwo = R.id.empty_state_icon_two
    const val emptyStateImage = R.id.empty_state_image
    const val emptyStateSubtitle = R.id.empty_state_subtitle
    const val emptyStateTitle = R.id.empty_state_title
    const val endGuideline = R.id.end_guideline
    const val formActionButton = R.id.form_action_button
    const val formAutoCompleteField = R.id.form_auto_complete_field
    const val formDivider = R.id.form_divider
    const val formFooterText = R.id.form_footer_text
    const val formHintText = R.id.form_hint_text
    const val formIconImage = R.id.form_icon_image
    const val formInputLayout = R.id.form_input_layout
    const val formLabelText = R.id.form_label_text
    const val formNameInput = R.id.form_name_input
    const val formSubmitButton = R.id.form_submit_button
    const val formTitleText = R.id.form_title_text
    const val groupDetailView = R.id.group_detail_view
    const val groupsListView = R.id.groups_list_view
    const val headerView = R.id.header_view
    const val searchInput = R.id.search_input
    const val searchView = R.id.search_view
    const val startGuideline = R.id.start_guideline
    const val toolbar = R.id.toolbar
    const val trendingGroupsListView = R.id.trending_groups_list_view
}
