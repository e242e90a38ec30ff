/*
 * Feeds banner ads to the feed repository through one shared banner view, one load at a time.
 * loadAd starts a load or queues it behind the one in flight. Each load installs a listener bound
 * to its own callback, which reports the result and then starts the next queued request.
 */
package ads2

import android.content.Context
import app.eltatra.FeedAdRepository
import tv.superawesome.sdk.publisher.SABannerAd
import tv.superawesome.sdk.publisher.SAEvent

class BannerAdLoader(
    private val context: Context,
) : FeedAdRepository.FeedAdLoader {
    private val banner by lazy { SABannerAd(context) }

    /** Loads requested while another is in flight, started in order once it answers. */
    private val pending = ArrayDeque<Pair<Int, (FeedAdRepository.AdPayload?) -> Unit>>()
    private var loading = false

    private fun handleEvent(
        callback: (FeedAdRepository.AdPayload?) -> Unit,
        placementId: Int,
        event: SAEvent?,
    ) {
        when (event) {
            SAEvent.adLoaded -> {
                val ad = banner.ad
                // A loaded ad without a creative is reported as null, and in every branch the
                // banner's held ad is cleared.
                ad.creative?.let {
                    callback(FeedAdRepository.AdPayload(placementId, it.a, ad.e, it.r))
                    banner.ad = null
                } ?: run {
                    banner.ad = null
                    callback(null)
                }
            }
            else -> {
                banner.ad = null
                callback(null)
            }
        }
    }

    override fun loadAd(placementId: Int, callback: (FeedAdRepository.AdPayload?) -> Unit) {
        synchronized(pending) {
            if (loading) {
                pending.addLast(placementId to callback)
                return
            }
            loading = true
        }
        startLoad(placementId, callback)
    }

    private fun loadNext() {
        val next = synchronized(pending) {
            // Clearing the flag in the same lock as the empty check means a request arriving
            // afterwards starts itself instead of waiting in a queue nobody drains.
            pending.removeFirstOrNull().also { if (it == null) loading = false }
        } ?: return
        startLoad(next.first, next.second)
    }

    private fun startLoad(placementId: Int, callback: (FeedAdRepository.AdPayload?) -> Unit) {
        banner.setConfigurationProduction()
        banner.disableTestMode()
        banner.setListener { adPlacementId, event ->
            handleEvent(callback, adPlacementId, event)
            loadNext()
        }
        banner.load(placementId)
    }

}
