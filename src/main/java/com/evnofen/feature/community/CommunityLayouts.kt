package com.evnofen.feature.community

import com.jalromex.popjam.R

/**
 * Resource ids of CommunityDetailShimmer and CommunityDetailView.
 */
object CommunityLayouts {
    const val communityDetailShimmer = R.layout.community_detail_shimmer
    const val communityDetailView = R.layout.community_detail_view
}
