package safety

/**
 * Decides when the safety dialog is due and records that it was shown.
 */
interface Clock {
    fun shouldShowSafetyDialog(): Boolean
    fun markSafetyDialogShown()
}
