package app.alerts.model

/**
 * gridSizes groups the two NumericValues pairs for grid layout.
 */
interface Settings2 {
    val isEnabled: Boolean
    val theme: String
    val fontSize: Int
    val pageSize: Int
    val sortOrder: Int
    val maxItems: Int
    val columns: Int
    val gridSizes: GallerySectionNumbers
}
