/*
 * Serializable form of one filter in a pack, usable as a Filter.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.rentelix

import models.Filter
import kotlinx.serialization.Serializable

class FilterPackFilterParser {
  
  /**
   * id and metadata have no defaults, so decoding fails when either is missing; an absent
   * filterUrl becomes null.
   */
  @Serializable
  data class SerializedFilterPackFilter(
    val id: String,
    override val filterUrl: String? = null,
    override val metadata: FilterPackFilterMetadataParser.SerializedFilterPackFilterMetadata,
  ) : Filter
}
