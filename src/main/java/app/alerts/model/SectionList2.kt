/*
 * Holds the gallery sections, each with an id, a name, a type and a layout.
 */
package app.alerts.model

interface SectionList2 {
    val sections: List<GallerySection>
}
