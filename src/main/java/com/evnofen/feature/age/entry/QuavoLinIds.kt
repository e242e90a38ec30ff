/*
 * Gathers the view ids of the age gate layouts as const values, so each one is inlined where it is
 * used. Each property is the camelCase form of its snake_case id name, for example animationView
 * for animation_view.
 */
package com.evnofen.feature.age.entry

import com.jalromex.popjam.R

/**
 * View ids of the age gate screen (QuavoLinBinding, QuavoLinDetailsBinding).
 */
object QuavoLinIds {
    const val animationView = R.id.animation_view
    const val bodyText = R.id.body_text
    const val bottomSpacer = R.id.bottom_spacer
    const val endGuideline = R.id.end_guideline
    const val highlightText = R.id.highlight_text
    const val labelText = R.id.label_text
    const val logoImage = R.id.logo_image
    const val numberPicker = R.id.number_picker
    const val quavoLinView = R.id.quavo_lin_view
    const val spacer = R.id.spacer
    const val startGuideline = R.id.start_guideline
    /**
     * This reads the same R.id.submit_button as FeedItemViewIds.submitButton, so the layout that
     * is inflated decides which view it finds.
     */
    const val submitButton = R.id.submit_button
    const val subtitleText = R.id.subtitle_text
    const val titleText = R.id.title_text
    const val toolbar = R.id.toolbar
    const val toolbarLayout = R.id.toolbar_layout
    const val topSpacer = R.id.top_spacer
}
