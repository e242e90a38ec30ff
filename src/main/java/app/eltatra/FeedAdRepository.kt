/*
 * Turns a callback-based feed ad load into a suspending call and maps the ad to a feed item. The
 * payload's ids and the current time build a parser for the custom action. The parsed feed item id
 * is then fetched, and the parsed ad, given that item's user id, is attached to it. Interstitial
 * loads are only forwarded.
 */
package app.eltatra

import app.alerts.model.FeedItem
import app.copy.withFeedAd
import app.copy.withUserId
import calendar.CalendarUtils
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.FeedAdParser
import feeditem.GetFeedItemByIdUseCase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

open class FeedAdRepository(
    private val feedAdLoader: FeedAdLoader,
    private val interstitialAdLoader: InterstitialAdLoader,
    private val feedItemApi: GetFeedItemByIdUseCase,
    private val calendarUtils: CalendarUtils,
) : AdRepository {

    override suspend fun loadAd(placementId: Int): FeedItem? {
        // Suspends until the loader calls back, and a null payload makes the whole load return
        // null. If the loader calls back a second time, that resume throws and the catch below
        // swallows it.
        val ad = suspendCoroutine<AdPayload?> { continuation ->
            feedAdLoader.loadAd(placementId) { result ->
                try {
                    continuation.resume(result)
                } catch (e: Throwable) {
                    // failures while resuming are ignored
                }
            }
        } ?: return null
        val action = ad.customAction ?: return null
        val parsed = FeedAdParser(
            ad.placementId,
            ad.creativeId,
            ad.lineItemId,
            calendarUtils.getCurrentTimeMillis(),
        ).parse(action)
        val feedItem = feedItemApi.execute(GetFeedItemByIdUseCase.GetFeedItemByIdInput(parsed.feedItemId))
        return feedItem.withFeedAd(parsed.withUserId(feedItem.userId))
    }

    override fun loadInterstitialAd() {
        interstitialAdLoader.load()
    }

    data class AdPayload(
        val placementId: Int,
        val creativeId: Int,
        val lineItemId: Int,
        val customAction: String?
    )

    interface FeedAdLoader {
        fun loadAd(placementId: Int, callback: (AdPayload?) -> Unit)
    }

    interface InterstitialAdLoader {
        fun load()
    }
}
