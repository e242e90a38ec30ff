/*
 * Names the profile screens' layouts, including the top-friends row layouts.
 */
package com.evnofen.feature.profile

import com.jalromex.popjam.R

/**
 * Resource ids of EmptySearchFriendsView and ProfileActionsActivity and SearchFriendsActivity.
 */
object ProfileLayouts {
    const val activityProfileActions = R.layout.activity_profile_actions
    const val viewEmptySearchFriends = R.layout.view_empty_search_friends
    const val viewFriendsList = R.layout.view_friends_list
    const val viewSearchFriends = R.layout.view_search_friends
    /**
     * The three top-friends row constants drop the top_friends prefix that their resource names
     * carry: add, empty and friend item.
     */
    const val addItem = R.layout.top_friends_add_item
    const val emptyItem = R.layout.top_friends_empty_item
    const val friendItem = R.layout.top_friends_friend_item
}
