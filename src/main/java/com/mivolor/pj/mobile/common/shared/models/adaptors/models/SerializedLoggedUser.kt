/*
 * Holds a LoggedUser's id and session token, which are encoded under the keys userId and
 * sessionToken.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import app.alerts.model.LoggedUser
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SerializedLoggedUser(
    @SerialName("userId")
    override val id: String,
    @SerialName("sessionToken")
    override val token: String,
): LoggedUser
{
    companion object
}
