/*
 * Holds five dimension resource ids. Unlike the other id holders, the properties keep the
 * snake_case resource names, for example content_height.
 */
package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupFeedOnboardingViewStepOne and TrendingGroupsActivity.
 */
object GroupDimensions {
    const val content_height = R.dimen.content_height
    const val corner_radius = R.dimen.corner_radius
    const val screen_margin = R.dimen.screen_margin
    const val toolbar_margin = R.dimen.toolbar_margin
    const val top_margin = R.dimen.top_margin
}
