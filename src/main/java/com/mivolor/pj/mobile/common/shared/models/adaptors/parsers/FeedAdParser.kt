/*
 * Turns a JSON feed-ad payload into one of several FeedItemBase ad variants, stamping each with
 * the placement, creative, line-item and creation-time values given to the constructor. parse
 * decodes the text into private serializable classes, then picks a variant from the custom
 * action's type and which data fields are present. When a type's required field is missing, parse
 * goes on to the later checks and, at worst, produces a generic custom-action ad. Each variant
 * copies its values once, at construction, reading the parser's private fields through the parser
 * instance passed to it.
 */
package com.mivolor.pj.mobile.common.shared.models.adaptors.parsers

import app.json2.Parser
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import app.alerts.model.FeedItemBase

class FeedAdParser(
    private val placementId: Int,
    private val creativeId: Int,
    private val lineItemId: Int,
    private val adCreationTime: Long,
) : Parser<FeedItemBase> {
    /**
     * The serializer is looked up once per parser and reused on every parse call.
     */
    private val adSerializer = SerialisedFeedAd.serializer()

    override fun parse(data: String): FeedItemBase {
        // A fresh Json configuration is built on each call. ignoreUnknownKeys lets payloads carry
        // extra fields, but malformed JSON, a missing feedItemId or a customAction without type
        // still throws a serialization exception.
        val feedAd = Json {
            ignoreUnknownKeys = true
        }.decodeFromString(adSerializer, data)

        val action = feedAd.customAction

        // Branch order matters, and each guard proves non-null exactly the fields that the chosen
        // variant force-unwraps. For example, {"type":"follow","data":{}} has no userId, so it
        // skips FollowAd and ends as CustomActionAd.
        return if (action != null) {
            if (action.type == "findOutMore"
                && (action.data?.feedItemId != null)
            ) {
                FindOutMoreAd(action, feedAd, this)
            } else if (action.type == "follow"
                && (action.data?.userId != null)
            ) {
                FollowAd(action, feedAd, this)
            } else if (action.type == "playRichContent") {
                RichContentAd(feedAd, this, action)
            } else if (action.type == "appInstall"
                && ((action.data?.google != null) || (action.data?.apple != null))
            ) {
                AppInstallAd(action, feedAd, this)
            } else if (action.type == "chat") {
                ChatAd(feedAd, this, action)
            } else {
                CustomActionAd(feedAd, this, action)
            }
        } else {
            // A payload with no customAction always becomes a PlainAd.
            PlainAd(feedAd, this)
        }
    }

    /**
     * feedItemId is the only field without a default, so every payload must supply it.
     */
    @Serializable
    private data class SerialisedFeedAd(
        val feedItemId: String,
        val customAction: SerialisedCustomAction? = null
    )

    @Serializable
    private data class SerialisedCustomAction(val type: String, val data: SerialisedAdData? = null)

    /**
     * Every field is optional, so a partial or empty data object still decodes.
     */
    @Serializable
    private data class SerialisedAdData(
        val userId: String? = null,
        val feedItemId: String? = null,
        val apple: String? = null,
        val google: String? = null
    )

    private class FindOutMoreAd(
        action: SerialisedCustomAction,
        ad: SerialisedFeedAd,
        parser: FeedAdParser
    ) : FeedItemBase.FindOutMoreAd {
        /**
         * The !! assertions cannot fail here because parse builds this class only when
         * data.feedItemId is non-null. userId falls back to an empty string.
         */
        override val moreDetailsFeedItemId: String = action.data!!.feedItemId!!
        override val feedItemId: String = ad.feedItemId
        /**
         * placementId is exposed as kind, creativeId as position and lineItemId as likeCount, and
         * every variant repeats this mapping.
         */
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        override val userId: String = action.data!!.userId ?: ""
    }

    private class FollowAd(
        action: SerialisedCustomAction,
        ad: SerialisedFeedAd,
        parser: FeedAdParser
    ) : FeedItemBase.FollowAd {
        /**
         * userId2 and userId both read the same data.userId, which parse's follow guard has
         * already checked for null.
         */
        override val userId2: String = action.data!!.userId!!
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        override val userId: String = action.data!!.userId!!
    }


    // customAction != null 且 type == playRichContent
    private class RichContentAd(
        ad: SerialisedFeedAd,
        parser: FeedAdParser,
        action: SerialisedCustomAction
    ) : FeedItemBase.RichContentFeedAd {
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        override val userId: String = action.data?.userId ?: ""
    }

    private class AppInstallAd(
        action: SerialisedCustomAction,
        ad: SerialisedFeedAd,
        parser: FeedAdParser
    ) : FeedItemBase.AppInstallFeedAd {
        /**
         * data is non-null because parse has seen at least one store URL in it. Both URLs pass
         * through as nullable values.
         */
        override val googleUrl: String? = action.data!!.google
        override val appleUrl: String? = action.data!!.apple
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        override val userId: String = action.data!!.userId ?: ""
    }

    // ad.customAction != null 且 type == chat
    private class ChatAd(
        ad: SerialisedFeedAd,
        parser: FeedAdParser,
        action: SerialisedCustomAction
    ) : FeedItemBase.ChatFeedAdd {
        /**
         * Chat ads may have no data, in which case userId is empty.
         */
        override val userId: String = action.data?.userId ?: ""
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
    }

    // ad.customAction != null
    private class CustomActionAd(
        ad: SerialisedFeedAd,
        parser: FeedAdParser,
        action: SerialisedCustomAction
    ) : FeedItemBase.GenericFeedAd {
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        override val userId: String = action.data?.userId ?: ""
    }

    // ad.customAction == null
    private class PlainAd(ad: SerialisedFeedAd, parser: FeedAdParser) : FeedItemBase.GenericFeedAd {
        override val feedItemId: String = ad.feedItemId
        override val kind: Int = parser.placementId
        override val position: Int = parser.creativeId
        override val likeCount: Int = parser.lineItemId
        override val creationTime: Long = parser.adCreationTime
        /**
         * Without an action there is no data to read, so userId is always empty.
         */
        override val userId: String = ""
    }

}
