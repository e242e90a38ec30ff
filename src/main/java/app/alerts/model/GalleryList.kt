package app.alerts.model

interface GalleryList {
    val sections: List<GallerySectionContent>
}
