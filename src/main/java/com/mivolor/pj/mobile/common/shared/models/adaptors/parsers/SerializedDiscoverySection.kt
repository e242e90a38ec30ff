package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.DiscoverySectionLayout
import entities.DiscoverySection
import kotlinx.serialization.Serializable

/**
 * Serializable implementation of the [DiscoverySection] entity, with deserialized [items].
 */
@Serializable
data class SerializedDiscoverySection(
  override val id: String,
  override val name: String? = null,
  override val layout: DiscoverySectionLayout,
  override val type: DiscoverySectionContentType,
  val items: List<DiscoverySectionDataWrapperParser.SerializedGallerySectionItem> = emptyList()
) : DiscoverySection
