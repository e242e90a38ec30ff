/*
 * Alert payload for a user liking the recipient's post, carrying the ids of the liker and the
 * post; the matching user and feedItem objects are not encoded and decode as null.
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
 * Because user and feedItem are constructor properties of a data class, equals compares them too,
 * so a freshly decoded copy is unequal to a filled-in one.
 */
@Serializable
@SerialName("userLikedYourPost")
data class UserLikedPostAlertData(
    override val userId: String,
    // Not part of the serialized form
    @Transient override val user: User? = null,
    override val feedItemId: String,
    // Not part of the serialized form
    @Transient override val feedItem: FeedItem? = null
) : SerializedAlertData(), TitledFeedItem, UserItem
