/*
 * Anchor points keyed by lower-camel strings and serialized through
 * FilterPackAnchorPointSerializer, with fromKey resolving a key to an entry.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

import enums.FilterPackAnchorPointSerializer
import kotlinx.serialization.Serializable

@Serializable(FilterPackAnchorPointSerializer::class)
enum class FilterPackAnchorPoint(val key: String) {
    Mouth("mouth"),
    Nose("nose"),
    LeftEye("leftEye"),
    RightEye("rightEye"),
    BothEyes("bothEyes"),
    MidEye("midEye"),
    Frame("frame"),
    Unknown("unknown");

    companion object {
        /**
         * All eight entries are scanned in order, so "leftEye" gives LeftEye while "lefteye" gives
         * default.
         */
        fun fromKey(key: String, default: FilterPackAnchorPoint = Unknown): FilterPackAnchorPoint =
            values().firstOrNull { it.key == key } ?: default
    }
}
