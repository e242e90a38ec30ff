package outcome

sealed class Outcome {
    object Success: Outcome()
    /**
     * reason is private: callers can compare Errors but cannot read the reason directly.
     */
    data class Error(private val reason: ErrorReason):
        Outcome()
    object Cancelled: Outcome()
}
