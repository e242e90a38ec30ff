package app.feed4

/**
 * id identifies the section as a whole; items are the rows it contributes.
 */
interface GallerySectionViewState{
    val items: List<Identifiable>
    val id: String
}
