package app.feed4

/**
 * id identifies the section as a whole; items are the rows it contributes.
 */
interface GallerySectionViewState{
    val items: List<Identifiable>
    val id: String

    /**
     * The title a section shows when it has none of its own; empty unless a section says otherwise.
     */
    fun defaultTitle(): String = ""
}
