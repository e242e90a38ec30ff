/*
 * Alert payload for a reply to the user's post, serialized under the name "userRepliedToYourPost",
 * that stores only the ids of the user and the feed item.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2
import app.alerts.model.UserItem

@Serializable
@SerialName("userRepliedToYourPost")
data class UserRepliedToYourPostAlertData(
    override val userId: String,
    @Transient override val user: User2? = null,
    override val feedItemId: String,
    @Transient override val feedItem: FeedItem? = null,
    val commentId: String? = null,
    val text: String? = null
) : SerializedAlertData(), TitledFeedItem, UserItem
