package models

import com.mivolor.pj.mobile.common.shared.models.enums.FilterPackAnchorPoint

/**
 * Placement of one filter: the face point it anchors to, its offset and its scale.
 */
interface FilterPackFilterMetadata {
    val anchorPoint: FilterPackAnchorPoint
    val offsetX: Double
    val offsetY: Double
    val scaleFactor: Double
}
