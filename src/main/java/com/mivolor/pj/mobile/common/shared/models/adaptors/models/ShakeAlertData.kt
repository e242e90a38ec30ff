package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2
import app.alerts.model.UserItem

/**
 * Someone shook a post: the shake counts, who and which post. User and feedItem are attached
 * later and always decode as null.
 */
@Serializable
@SerialName("shake")
data class ShakeAlertData(
    val shakeCount: Int = 0,
    val shakeLevel: Int = 0,
    override val userId: String,
    // Not part of the serialized form
    @Transient override val user: User2? = null,
    override val feedItemId: String,
    // Not part of the serialized form
    @Transient override val feedItem: FeedItem? = null
) : SerializedAlertData(), TitledFeedItem, UserItem
