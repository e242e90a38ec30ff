/*
 * Alert payload for a like on a comment under the recipient's post: userId, feedItemId and
 * commentId are encoded, while user and feedItem are skipped and decode as null.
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
@SerialName("userLikedYourPostComment")
data class UserLikedYourPostCommentAlertData(
    override val userId: String,
    // Not part of the serialized form
    @Transient override val user: User? = null,
    override val feedItemId: String,
    // Not part of the serialized form
    @Transient override val feedItem: FeedItem? = null,
    val commentId: String
) : SerializedAlertData(), TitledFeedItem, UserItem
