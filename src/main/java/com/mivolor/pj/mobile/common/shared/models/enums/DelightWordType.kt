/*
 * Delight word types keyed by lowercase strings and serialized through DelightWordTypeSerializer.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

import enums.DelightWordTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(DelightWordTypeSerializer::class)
enum class DelightWordType(val key: String) {
    Gif("gif"),
    Lottie("lottie"),
    Unknown("unknown");

    companion object {
        /**
         * The match is exact and case-sensitive, so "GIF" returns default.
         */
        fun fromKey(key: String, default: DelightWordType = Unknown): DelightWordType =
            values().firstOrNull { it.key == key } ?: default
    }
}
