package com.evnofen.feature.alerts

import com.jalromex.popjam.R

/**
 * Resource ids of AlertsActivity.
 */
object AppIds {
    const val fragmentContainer = R.id.fragment_container
}
