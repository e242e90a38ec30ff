package app.alerts.model

/**
 * The entries of one discovery section.
 */
interface GalleryList {
    val items: List<GallerySectionContent>
}
