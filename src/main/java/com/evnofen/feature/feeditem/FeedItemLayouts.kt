/*
 * Holds the comment screens' layout ids, each property the camelCase form of its layout name.
 */
package com.evnofen.feature.feeditem

import com.jalromex.popjam.R

/**
 * Resource ids of CommentActionsDialogActivity and CommentActionsDialogView and CommentContentView.
 */
object FeedItemLayouts {
    const val commentActionsLayout = R.layout.comment_actions_layout
    const val commentContent = R.layout.comment_content
    /**
     * The comment feed has three separate layouts: comment_feed, comment_feed_list and
     * comment_feed_view.
     */
    const val commentFeed = R.layout.comment_feed
    const val commentFeedList = R.layout.comment_feed_list
    const val commentFeedView = R.layout.comment_feed_view
    /**
     * commentInput and commentInputView are two distinct layouts, not aliases.
     */
    const val commentInput = R.layout.comment_input
    const val commentInputView = R.layout.comment_input_view
}
