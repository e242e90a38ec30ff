package app.alerts.model

interface CountValues {
    val count: Int
    /**
     * maxCount is nullable, unlike count, so callers must handle its absence.
     */
    val maxCount: Int?
}
