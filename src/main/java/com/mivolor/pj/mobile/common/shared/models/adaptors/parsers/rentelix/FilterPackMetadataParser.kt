/*
 * Serializable form of pack-level metadata, readable as FilterPackMetadata.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix

import models.FilterPackMetadata
import kotlinx.serialization.Serializable

class FilterPackMetadataParser {
  
  /**
   * Absent keys decode to these defaults; preview is not an override and is exposed only by this
   * type.
   */
  @Serializable
  data class SerializedFilterPackMetadata(
    override val shuffleMode: Int = 0,
    override val sponsored: Boolean = false,
    val preview: Int = 0
  ) : FilterPackMetadata
}
