package outcome

sealed class Outcome {
    object Success: Outcome()
    /**
     * reason is private: callers can compare Failures but cannot read the reason directly.
     */
    data class Failure(private val reason: ErrorReason):
        Outcome()
    object Cancelled: Outcome()
}
