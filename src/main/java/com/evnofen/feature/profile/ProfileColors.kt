package com.evnofen.feature.profile

import com.jalromex.popjam.R

/**
 * Resource ids of SearchFriendsView.
 */
object ProfileColors {
    const val searchBoxTint = R.color.search_box_tint
}
