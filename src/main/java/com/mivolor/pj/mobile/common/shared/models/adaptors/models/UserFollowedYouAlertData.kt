/*
 * Alert payload for a user following the recipient: only userId is encoded and decoded, while user
 * is skipped and comes back null.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

/**
 * The serial name is what kotlinx.serialization records for this class, so renaming it changes the
 * encoded form.
 */
@Serializable
@SerialName("userFollowedYou")
data class UserFollowedYouAlertData(
    override val userId: String,
    // Not part of the serialized form
    @Transient override val user: User? = null
) : SerializedAlertData(), UserItem
