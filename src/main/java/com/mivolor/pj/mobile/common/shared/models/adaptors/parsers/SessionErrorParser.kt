package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.alerts.model.Flags

/**
 * Decodes responses into SerializedSessionError through its generated serializer, so the JSON key
 * names come from the SerialName annotations rather than the property names.
 */
class SessionErrorParser :
    JsonModelParser<SessionErrorParser.SerializedSessionError>(SessionErrorParser.SerializedSessionError.serializer()) {

    /**
     * Every flag defaults to false, so a body carrying only the flags that apply still decodes;
     * message stays null when the key is absent.
     */
    @Serializable
    data class SerializedSessionError(
        @SerialName("userBanned") private val banned: Boolean = false,
        @SerialName("usernameAlreadyTaken") private val duplicated: Boolean = false,
        @SerialName("usernameForbidden") private val forbidden: Boolean = false,
        @SerialName("badCredentials") private val badCredentials: Boolean = false,
        @SerialName("validationError") private val validationError: Boolean = false,
        @SerialName("usernameValidationError") private val usernameValidationError: Boolean = false,
        @SerialName("passwordValidationError") private val passwordValidationError: Boolean = false,
        @SerialName("emailNotRegistered") private val emailNotRegistered: Boolean = false,
        @SerialName("message") private val sessionMessage: String? = null,
    ) : Flags {
        override fun isBanned(): Boolean = banned
        override fun isDuplicated(): Boolean = duplicated
        override fun isForbidden(): Boolean = forbidden
        override fun isBadCredentials(): Boolean = badCredentials
        override fun isValidationError(): Boolean = validationError
        override fun isUsernameValidationError(): Boolean = usernameValidationError
        override fun isPasswordValidationError(): Boolean = passwordValidationError
        override fun isEmailNotRegistered(): Boolean = emailNotRegistered
        override fun getSessionMessage(): String? = sessionMessage
    }
}
