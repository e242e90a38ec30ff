package parental

/**
 * A user's parental-control state: whether the consent is required, and whether a parent's email
 * has been captured for it.
 */
interface ParentalControlStatus {
    val isParentEmailCaptured: Boolean
    val isRequired: Boolean

    /** The parent's email is on record (the server's "enabled"). */
    fun isEnabled(): Boolean = isParentEmailCaptured

    /** The account is under parental control. */
    fun isRestricted(): Boolean = isRequired

    /** Consent is required but no parent has given it yet. */
    fun isPendingParent(): Boolean = isRequired && !isParentEmailCaptured
}
