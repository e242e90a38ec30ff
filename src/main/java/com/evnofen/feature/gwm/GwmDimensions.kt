package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of JWMEventDetailView.
 */
object GwmDimensions {
    const val commentSpacing = R.dimen.comment_spacing
}
