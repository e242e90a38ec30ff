package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupDetailView and InitialJoinGroupsActivity and TrendingGroupsActivity.
 */
object GroupStrings {
    const val groups_list_category_trending = R.string.groups_list_category_trending
    const val initial_join_groups_title = R.string.initial_join_groups_title
    const val memberCountFormat = R.string.member_count_format
}
