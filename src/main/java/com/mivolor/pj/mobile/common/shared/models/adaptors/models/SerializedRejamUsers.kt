package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.LongMap
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The last rejam time per user id, wrapped in an object under a users key (RejamUsersParser and
 * RejamUsersSerializer).
 */
@Serializable
data class SerializedRejamUsers(
    @SerialName("users")
    override val map: Map<String, Long> = emptyMap()
) : LongMap
