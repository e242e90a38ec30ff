package app.splash

/** Indicates how much the app should be updated. */
enum class UpdateRequirement {
    /** Indicates that the app does not need to be updated. */
    NONE,

    /**
     * Indicates that the app can be updated but does not have to be.
     */
    SOFT,

    /**
     * Indicates that the app must be updated.
     */
    HARD
}
