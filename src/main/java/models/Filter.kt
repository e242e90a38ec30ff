package models

/**
 * One filter image of a pack and where it sits on the face.
 */
interface Filter {
    val filterUrl: String?
    val metadata: FilterPackFilterMetadata
}
