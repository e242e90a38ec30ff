package app.parentalcontrol.flags

/**
 * Provides flags related to user parental controls.
 */
interface ParentalControlFlags {
    /**
     * Check if age gate is enabled.
     * @return whether age gate is enabled.
     */
    fun isAgeGateEnabled(): Boolean?

    /**
     * Check if PIN is set.
     * @return whether PIN is set.
     */
    fun isPinSet(): Boolean?

    /**
     * Check if account is a restricted profile.
     * @return whether account is a restricted profile.
     */
    fun isRestrictedProfile(): Boolean?

    /**
     * Check if time limit is reached.
     * @return whether time limit is reached.
     */
    fun isTimeLimitReached(): Boolean?

    /**
     * Check if content is filtered.
     * @return whether content is filtered.
     */
    fun isContentFiltered(): Boolean?
}
