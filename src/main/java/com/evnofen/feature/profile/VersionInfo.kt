package com.evnofen.feature.profile

import com.jalromex.popjam.R

/**
 * The placeholder shown in a profile post's tile while its image loads.
 */
object VersionInfo {
    const val placeholder = R.drawable.feed_item_placeholder
}
