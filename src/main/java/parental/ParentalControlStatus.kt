package parental

/**
 * A user's parental-control state: whether the consent is required, and whether a parent's email
 * has been captured for it.
 */
interface ParentalControlStatus {
    val isParentEmailCaptured: Boolean
    val isRequired: Boolean
}
