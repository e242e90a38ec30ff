/*
 * Keeps three view ids of the community detail view, for its followers, its name and its follow
 * button.
 */
package com.evnofen.feature.community

import com.jalromex.popjam.R

/**
 * Resource ids of CommunityDetailView.
 */
object CommunityIds {
    const val communityFollowers = R.id.community_followers
    const val communityName = R.id.community_name
    const val followCommunityButton = R.id.follow_community_button
}
