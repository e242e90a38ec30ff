/*
 * Collects the view ids of the first-run dialogs and the page indicator as compile-time constants
 * in one object.
 */
package com.evnofen.feature.initial

import com.jalromex.popjam.R

/**
 * Resource ids of AutoGenUserDialogView and DotIndicator and EulaDialogView.
 */
object ViewIds {
    const val acceptButton = R.id.accept_button
    const val closeButton = R.id.close_button
    const val closingText = R.id.closing_text
    const val dot1 = R.id.dot1
    /**
     * dot10 sorts after dot1 because the names are ordered as text, so the ten dot ids appear here
     * as 1, 10, then 2 to 9.
     */
    const val dot10 = R.id.dot10
    const val dot2 = R.id.dot2
    const val dot3 = R.id.dot3
    const val dot4 = R.id.dot4
    const val dot5 = R.id.dot5
    const val dot6 = R.id.dot6
    const val dot7 = R.id.dot7
    const val dot8 = R.id.dot8
    const val dot9 = R.id.dot9
    const val errorBanner = R.id.error_banner
    const val initialCarousel = R.id.initial_carousel
    const val legalCheckbox = R.id.legal_checkbox
    const val legalText1 = R.id.legal_text1
    const val legalText2 = R.id.legal_text2
    const val okButton = R.id.ok_button
    const val pageIndicator = R.id.page_indicator
    const val signInButton = R.id.sign_in_button
    const val userImage = R.id.user_image
    const val userName = R.id.user_name
    const val viewPager = R.id.view_pager
}
