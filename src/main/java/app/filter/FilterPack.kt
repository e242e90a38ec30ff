package app.filter

import models.Filter
import models.FilterPackMetadata

/**
 * A pack of camera filters, offered between startDate and endDate when they are set.
 */
interface FilterPack {
    val id: String
    val previewUrl: String
    val name: String
    val companyName: String?
    val startDate: Long?
    val endDate: Long?
    val metadata: FilterPackMetadata
    val filters: List<List<Filter>>

    /** What the camera's analytics events report of a pack; the pack JSON read here has none. */
    val trackingId: String? get() = null
    val packName: String? get() = null
    val category: String? get() = null
    val price: Long? get() = null

    /** The thumbnail the filter picker shows: the preview image FilterPackManager caches. */
    val thumbnailUrl: String get() = previewUrl
}
