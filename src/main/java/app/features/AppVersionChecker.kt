package app.features

interface AppVersionChecker {
    /** returns true if our app should suggest an update */
    fun isUpdateRequired(): Boolean

    /** returns true if our app should update forcefully */
    fun isUpdateAvailable(): Boolean

    /**
     * Suspends until the version requirements are refreshed, so it needs a coroutine.
     */
    suspend fun refreshRequirements()
}
