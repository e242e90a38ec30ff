/*
 * Enumerates the kinds of content a discovery section can hold, serialized by constant name.
 */
package com.mivolor.pj.mobile.common.shared.models.pojos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DiscoverySectionContentType {
    /**
     * group is read and written as "community"; every other constant uses its own name.
     */
    user, @SerialName("community") group, feedItem, mixed, dailyChallenge, dailyChallengeWinner, video, game, stickerPack, unknown;

    companion object {
        /**
         * Keyed by Kotlin constant names, so "group" is a key here but "community" is not.
         */
        private val valuesByName = values().associateBy { it.name }
    }
}
