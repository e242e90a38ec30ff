/*
 * Every entry here is a colour resource, despite the name: the comment views' highlight colours
 * and a status bar colour.
 */
package com.evnofen.feature.feeditem

import com.jalromex.popjam.R

/**
 * Resource ids of CommentContentView and CommentInputView.
 */
object FeedItemColors {
    const val boldHighlight = R.color.bold_highlight
    const val cancelHighlight = R.color.cancel_highlight
    const val customHighlight = R.color.custom_highlight
    const val mediumHighlight = R.color.medium_highlight
    const val primaryHighlight = R.color.primary_highlight
    const val regularHighlight = R.color.regular_highlight
    const val secondaryHighlight = R.color.secondary_highlight
    const val wordHighlight = R.color.word_highlight
    /**
     * Only this entry's property name differs from its resource name, delight_status_bar.
     */
    const val statusBarColor = R.color.delight_status_bar
}
