package outcome

/**
 * Failure causes an Outcome.Failure can carry.
 */
enum class ErrorReason {
    PARENTAL_RESTRICTION,
    API_ERROR
}
