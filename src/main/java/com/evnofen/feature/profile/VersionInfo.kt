package com.evnofen.feature.profile

import com.jalromex.popjam.R

/**
 * The colour of the bars beside a profile post tile's photo (the colour that
 * ImageViewLoader.loadTintedImage takes last).
 */
object VersionInfo {
    const val placeholder = R.color.feed_placeholder
}
