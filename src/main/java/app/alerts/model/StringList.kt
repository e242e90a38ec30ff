package app.alerts.model

/**
 * The canned comment suggestions, as the comment suggestion parser carries them.
 */
interface StringList {
    fun suggestions(): List<String>
}
