package com.evnofen.feature.initial

import com.jalromex.popjam.R

/**
 * Resource ids of AutoGenUserDialogActivity and AutoGenUserDialogView and DotIndicator.
 */
object InitialResources {
    const val carouselLayout = R.layout.carousel_layout
    const val dotIndicatorLayout = R.layout.dot_indicator_layout
    const val eulaDialog = R.layout.eula_dialog
    const val initialLayout = R.layout.initial_layout
    const val layoutAutoGenUserDialog = R.layout.layout_auto_gen_user_dialog
    const val layoutInitialPageOne = R.layout.layout_initial_page_one
    const val layoutInitialPageThree = R.layout.layout_initial_page_three
    const val layoutInitialPageTwo = R.layout.layout_initial_page_two
    const val layoutInitialView = R.layout.layout_initial_view
    /**
     * The sunset pages are sorted by the spelled-out word, so Eight comes first and Two last; page
     * order must come from the caller's own list, not from this one.
     */
    const val layoutSunsetPageEight = R.layout.layout_sunset_page_eight
    const val layoutSunsetPageFive = R.layout.layout_sunset_page_five
    const val layoutSunsetPageFour = R.layout.layout_sunset_page_four
    const val layoutSunsetPageNine = R.layout.layout_sunset_page_nine
    const val layoutSunsetPageOne = R.layout.layout_sunset_page_one
    const val layoutSunsetPageSeven = R.layout.layout_sunset_page_seven
    const val layoutSunsetPageSix = R.layout.layout_sunset_page_six
    const val layoutSunsetPageThree = R.layout.layout_sunset_page_three
    const val layoutSunsetPageTwo = R.layout.layout_sunset_page_two
}
