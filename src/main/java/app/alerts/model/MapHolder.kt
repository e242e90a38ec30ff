package app.alerts.model

/**
 * The values of the user's key-value store.
 */
interface MapHolder {
    val storeValues: Map<String, String>
}
