package models

/**
 * How a pack's filters are shuffled, and whether the pack is sponsored.
 */
interface FilterPackMetadata {
    val shuffleMode: Int
    val sponsored: Boolean
}
