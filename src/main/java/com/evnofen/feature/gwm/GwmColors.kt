package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of JWMEventDetailView.
 */
object GwmColors {
    const val headerBackground = R.color.header_background
}
