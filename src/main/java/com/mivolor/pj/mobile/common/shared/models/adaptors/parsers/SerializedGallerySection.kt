/*
 * Serializable GallerySection that also carries the section's items as decoded JSON.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionContentType
import com.mivolor.pj.mobile.common.shared.models.pojos.GallerySectionLayout
import app.alerts.model.GallerySection
import kotlinx.serialization.Serializable

/**
 * id, layout and type are required; a missing name becomes empty and missing items an empty list.
 */
@Serializable
data class SerializedGallerySection(
    override val id: String,
    override val name: String = "",
    override val layout: GallerySectionLayout,
    override val type: GallerySectionContentType,
    val items: List<DiscoverySectionDataWrapperParser.SerializedGallerySectionItem> = emptyList(),
) : GallerySection
