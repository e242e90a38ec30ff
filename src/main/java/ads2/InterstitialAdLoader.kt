/*
 * Loads and shows interstitial ads. The init block sets the SDK's shared configuration and a
 * listener that plays any ad as soon as it loads, so load() alone triggers display. The placement
 * id is read from app config on first load.
 */
package ads2

import android.content.Context
import app.alerts.query.FeedSelectors
import app.eltatra.FeedAdRepository
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterstitialAd

class InterstitialAdLoader(
    private val query: FeedSelectors,
    private val context: Context,
) : FeedAdRepository.InterstitialAdLoader {
    private val placementId by lazy { query.getAppConfig().interstitialPlacementId }

    init {
        SAInterstitialAd.setConfigurationProduction()
        SAInterstitialAd.disableTestMode()
        SAInterstitialAd.setListener { i, event ->
            when (event) {
                SAEvent.adLoaded -> SAInterstitialAd.play(i, context)
                else -> Unit
            }
        }
    }

    override fun load() {
        SAInterstitialAd.load(placementId, context)
    }
}
