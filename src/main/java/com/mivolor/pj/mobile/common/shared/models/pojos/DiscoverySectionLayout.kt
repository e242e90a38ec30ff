/*
 * Lists the layouts a discovery section can use, serialized by constant name.
 */
package com.mivolor.pj.mobile.common.shared.models.pojos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DiscoverySectionLayout {
    /**
     * banner is encoded in JSON as "carousel".
     */
    small, medium, large, @SerialName("carousel") banner;

    companion object {
        /**
         * Keyed by Kotlin names, so "banner" is a key but "carousel" is not.
         */
        private val valuesByName = values().associateBy { it.name }
    }
}
