package outcome

/**
 * Failure causes an Outcome.Error can carry.
 */
enum class ErrorReason {
    PARENTAL_RESTRICTION,
    API_ERROR
}
