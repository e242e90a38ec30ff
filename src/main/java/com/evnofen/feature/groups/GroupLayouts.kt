/*
 * Gives the group screens' layout resources Kotlin names as compile-time constants, which the
 * compiler copies into each caller. Inflating code can then pass GroupLayouts.x where it would
 * pass R.layout.x. A constant's name does not always match its layout file, so look a layout up by
 * its resource name.
 */
package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupDetailView and GroupFeedOnboardingView and GroupFeedView.
 */
object GroupLayouts {
    const val detailPreview = R.layout.detail_preview
    const val feedContent = R.layout.feed_content
    const val feedPreview = R.layout.feed_preview
    const val groupFeedOnboarding = R.layout.group_feed_onboarding
    const val leaveGroup = R.layout.leave_group
    const val onboardingLayout = R.layout.onboarding_layout
    const val stepOneLayout = R.layout.step_one_layout
    const val toolbarLayout = R.layout.toolbar_layout

    // ChallengeAdapter's row and ChallengeHolder's views.
    const val challengeItem = R.layout.post_of_the_day_item
    /**
     * countdown and winner use shorter names for view_post_of_the_day_counter and
     * post_of_the_day_winner, so search by those resource names to find the files.
     */
    const val countdown = R.layout.view_post_of_the_day_counter
    const val winner = R.layout.post_of_the_day_winner

    // The group bindings' layouts (app.groups.databinding).
    const val createGroup = R.layout.create_group
    const val groupDetail = R.layout.group_detail
    const val groupDetailsCard = R.layout.group_details_card
    const val groupEmptyState = R.layout.group_empty_state
    const val groupForm = R.layout.group_form
    const val initialJoinGroups = R.layout.initial_join_groups
    const val officialGroups = R.layout.official_groups
    const val searchGroups = R.layout.search_groups
    const val trendingGroups = R.layout.trending_groups
}
