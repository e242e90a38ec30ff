/*
 * Kinds of content a gallery section holds. Each is serialized by its constant name, except group,
 * which is read and written as "community".
 */
package com.mivolor.pj.mobile.common.shared.models.pojos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Suppress("EnumEntryName")
enum class GallerySectionContentType {
    user,

    @SerialName("community")
    group,
    feedItem,
    mixed,
    dailyChallenge,
    dailyChallengeWinner,
    video,
    game,
    stickerPack,
    event,
    unknown;

    companion object {
        private val lookup: Map<String, GallerySectionContentType> = values().associateBy { it.name }
    }
}
