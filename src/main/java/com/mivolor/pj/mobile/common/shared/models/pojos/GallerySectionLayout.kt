/*
 * Layout sizes for a gallery section. Each is serialized by its constant name, except banner,
 * whose wire value is "carousel".
 */
package com.mivolor.pj.mobile.common.shared.models.pojos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class GallerySectionLayout {
    small,
    medium,
    large,

    @SerialName("carousel")
    banner;

    companion object {
        private val lookup: Map<String, GallerySectionLayout> = values().associateBy { it.name }
    }
}
