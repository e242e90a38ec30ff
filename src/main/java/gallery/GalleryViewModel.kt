/*
 * Contract for a gallery model that loads sections and section data and reports their state to
 * callbacks; limit defaults to Int.MAX_VALUE.
 */
package gallery

import app.state2.GallerySectionDataState
import app.state2.GallerySectionState

interface GalleryViewModel {
    fun start()
    fun loadSections()
    fun loadSectionData(sectionId: String, limit: Int = Int.MAX_VALUE)
    fun observeSections(callback: (GallerySectionState) -> Unit)
    fun observeSectionData(sectionId: String, callback: (GallerySectionDataState) -> Unit)
    fun clear()
}
