/*
 * An exception that also implements Flags, so a caller can read the session-failure flags directly
 * from the caught error. The secondary constructor copies each Flags property from another Flags
 * instance. Throwable gets no argument, so message is null and any text is carried in
 * sessionMessage.
 */
package app.auth2

import app.alerts.model.Flags

class SessionException(
    override val banned: Boolean,
    override val duplicated: Boolean,
    override val forbidden: Boolean,
    override val badCredentials: Boolean,
    override val validationError: Boolean,
    override val usernameValidationError: Boolean,
    override val passwordValidationError: Boolean,
    override val emailNotRegistered: Boolean,
    override val sessionMessage: String?,
): Throwable(), Flags {

    constructor(sessionError: Flags): this(
        banned = sessionError.banned,
        duplicated = sessionError.duplicated,
        forbidden = sessionError.forbidden,
        badCredentials = sessionError.badCredentials,
        validationError = sessionError.validationError,
        usernameValidationError = sessionError.usernameValidationError,
        passwordValidationError = sessionError.passwordValidationError,
        emailNotRegistered = sessionError.emailNotRegistered,
        sessionMessage = sessionError.sessionMessage,
    )

}
