/*
 * Alert payload for a user making the recipient a top friend; only userId is encoded, and user
 * decodes as null.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import app.alerts.model.User2 as User
import app.alerts.model.UserItem

/**
 * Decoding matches on "userMadeYouTopHomie", not the class name, so renaming the class leaves the
 * encoded form unchanged.
 */
@Serializable
@SerialName("userMadeYouTopHomie")
data class UserMadeYouTopFriendAlertData(
    override val userId: String,
    // Not part of the serialized form
    @Transient override val user: User? = null
) : SerializedAlertData(), UserItem
