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
}
