/*
 * Parses a session error JSON body into a SerializedSessionError through the JsonModelParser base,
 * which receives that class's generated serializer. The result carries eight error booleans and an
 * optional message, exposed both as Flags properties and as is-prefixed getters.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.JsonModelParser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.alerts.model.Flags

class SessionErrorParser :
    JsonModelParser<SessionErrorParser.SerializedSessionError>(SessionErrorParser.SerializedSessionError.serializer()) {

    /**
     * Every field has a default, so a body containing only some keys, for example just
     * badCredentials true, decodes with all other flags false and sessionMessage null.
     */
    @Serializable
    data class SerializedSessionError(
        @SerialName("userBanned") override val banned: Boolean = false,
        @SerialName("usernameAlreadyTaken") override val duplicated: Boolean = false,
        @SerialName("usernameForbidden") override val forbidden: Boolean = false,
        @SerialName("badCredentials") override val badCredentials: Boolean = false,
        @SerialName("validationError") override val validationError: Boolean = false,
        @SerialName("usernameValidationError") override val usernameValidationError: Boolean = false,
        @SerialName("passwordValidationError") override val passwordValidationError: Boolean = false,
        @SerialName("emailNotRegistered") override val emailNotRegistered: Boolean = false,
        @SerialName("message") override val sessionMessage: String? = null,
    ) : Flags {
        /**
         * Each getter returns its matching property unchanged.
         */
        fun isBanned(): Boolean = banned
        fun isDuplicated(): Boolean = duplicated
        fun isForbidden(): Boolean = forbidden
        fun isBadCredentials(): Boolean = badCredentials
        fun isValidationError(): Boolean = validationError
        fun isUsernameValidationError(): Boolean = usernameValidationError
        fun isPasswordValidationError(): Boolean = passwordValidationError
        fun isEmailNotRegistered(): Boolean = emailNotRegistered
    }
}
