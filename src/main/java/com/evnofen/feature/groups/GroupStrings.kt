/*
 * Names the group list and join screens' titles, the member count format and the option labels as
 * string constants.
 */
package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupDetailView and InitialJoinGroupsActivity and TrendingGroupsActivity.
 */
object GroupStrings {
    const val groups_list_category_trending = R.string.groups_list_category_trending
    const val initial_join_groups_title = R.string.initial_join_groups_title
    const val memberCountFormat = R.string.member_count_format
    // The labels of GroupOptionsDialog's options.
    const val chat = R.string.group_option_chat
    /**
     * Each label constant has the same name as its icon in GroupDrawables, so group is the drawing
     * option in both places.
     */
    const val group = R.string.group_option_drawing
    const val tagPage = R.string.group_option_gif
    const val playlist = R.string.group_option_photo
    const val myPage = R.string.group_option_camera
    const val profile = R.string.group_option_sticker
}
