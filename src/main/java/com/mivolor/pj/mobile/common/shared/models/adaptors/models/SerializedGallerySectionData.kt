/*
 * Models one gallery section payload as a closed set of serializable variants. Decoding picks the
 * variant from the object's type discriminator. Each variant then exposes its content through
 * ContentData or a subtype such as TextFeedItem, FeedPage or GroupContent. Consumers receive the
 * sealed base type and can branch exhaustively on the concrete variant.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.models

import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SerializedFeedItem
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.GroupParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.JamEventParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.StickerPackDetailsParser
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.UserParser
import app.alerts.model.ContentData
import app.alerts.model.EventPage
import app.alerts.model.FeedPage
import app.alerts.model.GroupContent
import app.alerts.model.PollPage
import app.alerts.model.TextFeedItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// The serial name of each subclass is the type discriminator of the polymorphic payload.
@Serializable
sealed class SerializedGallerySectionData : ContentData {

    /**
     * The text key is optional: a payload without it decodes with text as null, while user is
     * required.
     */
    @Serializable
    @SerialName("user")
    data class SerializedUserGallerySectionData(
        override val user: UserParser.SerializedUser,

        override val text: String? = null,
    ) : SerializedGallerySectionData(), TextFeedItem

    @Serializable
    @SerialName("feedItem")
    data class SerializedFeedItemGallerySectionData(
        override val feedItem: SerializedFeedItem,
    ) : SerializedGallerySectionData(), FeedPage

    /**
     * This has the same field as the feedItem variant, and so do game and video: each is a FeedPage,
     * whose feed item the gallery's banners show; only the discriminator tells them apart.
     */
    @Serializable
    @SerialName("daily_challenge")
    data class SerializedDailyChallengeGallerySectionData(
        override val feedItem: SerializedFeedItem
    ) : SerializedGallerySectionData(), FeedPage

    /**
     * Carries a user like the user variant but implements no ContentData subtype beyond the base,
     * so code matching on TextFeedItem never picks this variant up.
     */
    @Serializable
    @SerialName("daily_challenge_winner")
    data class SerializedDailyChallengeWinnerGallerySectionData(
        val user: UserParser.SerializedUser
    ) : SerializedGallerySectionData()

    /**
     * The property annotation makes the payload key "community" too, so JSON holds the group under
     * that key while Kotlin code reads it as group.
     */
    @Serializable
    @SerialName("community")
    data class SerializedGroupGallerySectionData(
        @SerialName("community")
        override val group: GroupParser.SerializedGroup
    ) : SerializedGallerySectionData(), GroupContent

    @Serializable
    @SerialName("game")
    data class SerializedGameGallerySectionData(
        override val feedItem: SerializedFeedItem
    ) : SerializedGallerySectionData(), FeedPage

    @Serializable
    @SerialName("video")
    data class SerializedVideoGallerySectionData(
        override val feedItem: SerializedFeedItem
    ) : SerializedGallerySectionData(), FeedPage

    @Serializable
    @SerialName("stickerPack")
    data class SerializedStickerPackGallerySectionData(
        override val stickerPack: StickerPackDetailsParser.SerializableStickerPackDetail
    ) : SerializedGallerySectionData(), EventPage

    @Serializable
    @SerialName("event")
    data class SerializedEventGallerySectionData(
        override val event: JamEventParser.SerializedJamEvent
    ) : SerializedGallerySectionData(), PollPage

    /**
     * With no SerialName, its discriminator defaults to the fully qualified class name. As an
     * object with no properties, it always decodes to the one shared instance.
     */
    @Serializable
    object SerializedDefaultGallerySectionData : SerializedGallerySectionData()
}
