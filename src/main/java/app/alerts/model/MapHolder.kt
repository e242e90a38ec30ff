package app.alerts.model

/**
 * Plain string-to-string map wrapper. Missing keys read as null through Map.get.
 */
interface MapHolder {
    val map: Map<String, String>
}
