/*
 * Alert data for a mention in a comment, kept as ids that kotlinx.serialization encodes.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

@Serializable
@SerialName("userMentionedYouInComment")
data class UserMentionedYouInCommentAlertData(
    override val userId: String,
    @Transient
    override val user: User? = null,
    override val feedItemId: String,
    @Transient
    override val feedItem: FeedItem? = null,
    val commentId: String
) : SerializedAlertData(), TitledFeedItem, UserItem
