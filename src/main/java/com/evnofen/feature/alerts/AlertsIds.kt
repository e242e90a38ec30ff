package com.evnofen.feature.alerts

import com.jalromex.popjam.R

/**
 * Resource ids of AlertsActivity and AlertsFragment.
 */
object AlertsIds {
    const val alertList = R.layout.alert_list
    const val layout = R.layout.layout
    const val toolbar = R.layout.navigation_toolbar
}
