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

    // Read by ForgotPasswordViewState and SessionViewState; no parsed error sets them, so they
    // are false unless an implementation overrides them.
    val blank: Boolean get() = false
    val tooLong: Boolean get() = false
    val isAgeIssue: Boolean get() = false
    val isCollectionIssue: Boolean get() = false
    val isDeliveryIssue: Boolean get() = false
    val isCommunityIssue: Boolean get() = false

    /** A reason the server gave about the account or its input (any flag set), not a failure of the call. */
    fun isUserError(): Boolean = banned || duplicated || forbidden || badCredentials || validationError ||
        usernameValidationError || passwordValidationError || emailNotRegistered

    /** The account must confirm its age (graduate) before it may log in. */
    fun isGraduationRequired(): Boolean = isAgeIssue
}
