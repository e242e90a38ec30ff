/*
 * Holds the view ids that the comment actions dialog, comment content and comment feed views look
 * up, each property the camelCase form of its snake_case id name.
 */
package com.evnofen.feature.feeditem

import com.jalromex.popjam.R

/**
 * Resource ids of CommentActionsDialogView and CommentContentView and CommentFeedView.
 */
object FeedItemViewIds {
    const val animatedStickers = R.id.animated_stickers
    const val commentBackground = R.id.comment_background
    const val commentBackgroundPoint = R.id.comment_background_point
    const val commentImage = R.id.comment_image
    const val commentMessage = R.id.comment_message
    const val communityJoinedDate = R.id.community_joined_date
    const val createButton = R.id.create_button
    const val deleteButton = R.id.delete_button
    const val editText = R.id.edit_text
    const val feedBackgroundPattern = R.id.feed_background_pattern
    const val feedView = R.id.feed_view
    const val heartButton = R.id.heart_button
    const val keyboardToggleIcon = R.id.keyboard_toggle_icon
    const val moreOptionsImage = R.id.more_options_image
    const val profileName = R.id.profile_name
    const val replyButton = R.id.reply_button
    /**
     * reportAndDeleteButton is an id of its own, apart from reportButton and deleteButton, so the
     * three can be shown or hidden independently.
     */
    const val reportAndDeleteButton = R.id.report_and_delete_button
    const val reportButton = R.id.report_button
    /**
     * R.id.submit_button is shared with QuavoLinIds.submitButton, and an id only resolves inside
     * the layout that was inflated.
     */
    const val submitButton = R.id.submit_button
    /**
     * The submit button's icon and spinner have ids of their own, apart from the button, so each
     * can be found on its own.
     */
    const val submitButtonIcon = R.id.submit_button_icon
    const val submitButtonSpinner = R.id.submit_button_spinner
    const val userPostAccessoryImage = R.id.user_post_accessory_image
}
