package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.FeedItem
import app.alerts.model.TextHolder
import app.alerts.model.TitledFeedItem
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

/**
 * Encoded as "navigationMessage". Only userId and feedItemId carry the user and feed item through
 * encoding. text, title and url may be missing and then decode as null.
 */
@Serializable
@SerialName("navigationMessage")
data class NavigationMessageAlertData(
    override val userId: String,
    // Not part of the serialized form; null after decoding.
    @Transient
    override val user: User? = null,
    override val feedItemId: String,
    // Not part of the serialized form; null after decoding.
    @Transient
    override val feedItem: FeedItem? = null,
    override val text: String? = null,
    val title: String? = null,
    val url: String? = null
): SerializedAlertData(), TitledFeedItem, UserItem, TextHolder
