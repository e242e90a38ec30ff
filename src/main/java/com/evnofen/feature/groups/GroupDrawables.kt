package com.evnofen.feature.groups

import com.jalromex.popjam.R

/**
 * Resource ids of GroupDetailView.
 */
object GroupDrawables {
    const val placeholder = R.drawable.placeholder
}
