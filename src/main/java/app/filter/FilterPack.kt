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
}
