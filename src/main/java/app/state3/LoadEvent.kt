/*
 * Redux actions for fetching a page's gallery sections and then each section's content; each stage
 * has Load, Success and Error cases that carry the same id.
 */
package app.state3

import redux.Action
import app.alerts.model.GallerySection
import app.alerts.model.GallerySectionContent

sealed class LoadEvent : Action {

    object Empty : LoadEvent()

    sealed class PageLoad : LoadEvent() {
        data class Load(val id: String) : PageLoad()
        data class Success(val id: String, val sections: List<GallerySection>) : PageLoad()
        data class Error(val id: String, val error: Throwable) : PageLoad()
    }

    sealed class SectionLoad : LoadEvent() {
        /**
         * Section cases carry the section's own id, not the page id.
         */
        data class Load(val sectionId: String) : SectionLoad()
        data class Success(val sectionId: String, val data: List<GallerySectionContent>) : SectionLoad()
        data class Error(val sectionId: String, val error: Throwable) : SectionLoad()
    }

}
