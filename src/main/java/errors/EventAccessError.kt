package errors

/**
 * Why an event can't be joined. DaldeLioMissing: the player has no game username for the event's
 * game; needsVerification tells whether the account must be verified first.
 */
sealed class EventAccessError : Exception() {
    class DaldeLioMissing(private val verificationNeeded: Boolean) : EventAccessError() {
        fun needsVerification() = verificationNeeded
    }
}
