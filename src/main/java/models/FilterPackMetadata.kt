package models

/**
 * How a pack's filters are shuffled, and whether the pack is sponsored.
 */
interface FilterPackMetadata {
    val shuffleMode: Int
    val sponsored: Boolean

    /** What the camera's analytics events report of a pack; the pack JSON read here has none. */
    val style: String? get() = null
    val trackingName: String? get() = null
}
