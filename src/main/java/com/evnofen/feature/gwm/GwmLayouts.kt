/*
 * Names the event calendar and detail layouts, the shimmer layouts and small reusable pieces as
 * compile-time Kotlin constants.
 */
package com.evnofen.feature.gwm

import com.jalromex.popjam.R

/**
 * Resource ids of JWMCalendarView and JWMEventDetailView.
 */
object GwmLayouts {
    const val aboutHeaderShimmer = R.layout.about_header_shimmer
    const val eventShimmer = R.layout.event_shimmer
    const val friendsList = R.layout.friends_list
    const val headerShimmer = R.layout.header_shimmer
    const val subDetailShimmer = R.layout.sub_detail_shimmer
    const val textItemsShimmer = R.layout.text_items_shimmer
    const val toolbar = R.layout.toolbar
    /**
     * A second alphabetical run starts here, and a third at countdownCardLayout, so the object as
     * a whole isn't sorted; check every run before adding a name.
     */
    const val shimmerLayout = R.layout.shimmer_layout
    const val singleTextLayout = R.layout.single_text_layout
    const val textViewLayout = R.layout.text_view_layout
    const val countdownCardLayout = R.layout.countdown_card_layout
    const val countdownOverlayLayout = R.layout.countdown_overlay_layout
    const val editListLayout = R.layout.edit_list_layout
    const val imageButtonLayout = R.layout.image_button_layout
    const val relativeButtonsLayout = R.layout.relative_buttons_layout
    const val relativeLayout = R.layout.relative_layout
}
