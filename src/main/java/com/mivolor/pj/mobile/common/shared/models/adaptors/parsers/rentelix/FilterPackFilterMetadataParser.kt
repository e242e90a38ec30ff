/*
 * Serializable form of a filter pack filter's placement metadata, readable through the
 * FilterPackFilterMetadata interface.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix

import com.mivolor.pj.mobile.common.shared.models.enums.FilterPackAnchorPoint
import models.FilterPackFilterMetadata
import kotlinx.serialization.Serializable

class FilterPackFilterMetadataParser {
  
  /**
   * Every field has a default, so decoding succeeds when any key is absent; zOrder is not an
   * override and is reachable only through this type.
   */
  @Serializable
  data class SerializedFilterPackFilterMetadata(
    override val anchorPoint: FilterPackAnchorPoint = FilterPackAnchorPoint.Unknown,
    override val offsetX: Double = 0.0,
    override val offsetY: Double = 0.0,
    override val scaleFactor: Double = 1.0,
    val zOrder: Int = 0
  ) : FilterPackFilterMetadata {
  }
}
