package app.alerts.model

/**
 * What a failed sign-up or login reports (see SessionErrorParser and SessionException): one flag
 * a reason, each false unless it applies, and the server's message, which may be null.
 */
interface Flags {
    val banned: Boolean
    val duplicated: Boolean
    val forbidden: Boolean
    val badCredentials: Boolean
    val validationError: Boolean
    val usernameValidationError: Boolean
    val passwordValidationError: Boolean
    val emailNotRegistered: Boolean
    val sessionMessage: String?
}
