/*
 * Passes JsonModelParser the serializer for a UserPage whose users are decoded with the nested
 * serializer from UserParser.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser
import kotlinx.serialization.Serializable
import app.alerts.model.UserPage

internal class UsersResultParser : JsonModelParser<UsersResultParser.SerializedUsersResults>(
    SerializedUsersResults.serializer()
) {
    /**
     * If the users field is absent, the result is an empty page instead of a decoding failure.
     */
    @Serializable
    internal data class SerializedUsersResults(
        override val users: List<UserParser.SerializedUser> = emptyList(),
    ) : UserPage
}
