package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of UpcomingRowView.
 */
object GwmDimens {
    const val upcomingItemSpacing = R.dimen.upcoming_item_spacing
}
