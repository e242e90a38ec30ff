/*
 * Feed ordering modes keyed by uppercase strings and serialized through
 * FeedItemOrderTypeSerializer.
 */
package com.mivolor.pj.mobile.common.shared.models.enums

import enums.FeedItemOrderTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(FeedItemOrderTypeSerializer::class)
enum class FeedItemOrderType(val key: String) {
    Chronological("CHRONOGLOGICAL"),
    Engagement("ENGAGEMENT"),
    Unknown("unknown");
    
    companion object {
        /**
         * The match is case-sensitive, so "engagement" matches nothing and returns default, which
         * is Unknown unless overridden.
         */
        fun fromKey(key: String, default: FeedItemOrderType = Unknown): FeedItemOrderType =
            values().firstOrNull { it.key == key } ?: default
    }
}
