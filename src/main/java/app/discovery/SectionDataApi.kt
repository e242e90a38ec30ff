package app.discovery

import app.alerts.model.GalleryList
import app.network.SuspendUseCase

/**
 * Fetches the entries of one discovery section (GET /discovery/section?id=...).
 */
interface SectionDataApi : SuspendUseCase<SectionDataApi.Input, GalleryList> {
    data class Input(val id: String)
}
