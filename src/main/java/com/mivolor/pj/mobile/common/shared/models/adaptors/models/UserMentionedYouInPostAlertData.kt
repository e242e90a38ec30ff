/*
 * Alert data for a mention in a post, kept as ids that kotlinx.serialization encodes.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

/**
 * This has the same shape as the comment mention but without commentId, so only userId and
 * feedItemId are encoded, and user and feedItem decode as null.
 */
@Serializable
@SerialName("userMentionedYouInPost")
data class UserMentionedYouInPostAlertData(
    override val userId: String,
    @Transient
    override val user: User? = null,
    override val feedItemId: String,
    @Transient
    override val feedItem: FeedItem? = null
) : SerializedAlertData(), TitledFeedItem, UserItem
