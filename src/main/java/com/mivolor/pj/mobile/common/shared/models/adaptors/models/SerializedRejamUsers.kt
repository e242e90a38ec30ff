package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.LongMap
import kotlinx.serialization.Serializable

/**
 * The stored rejam times: each user id with its last rejam time in milliseconds, under a users key.
 */
@Serializable
data class SerializedRejamUsers(
    override val users: Map<String, Long> = emptyMap()
) : LongMap {
    override val map: Map<String, Long> get() = users
}
