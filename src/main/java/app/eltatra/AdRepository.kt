/*
 * Abstracts loading one feed ad per placement and starting interstitial loads.
 */
package app.eltatra

import app.alerts.model.FeedItem

interface AdRepository {
    suspend fun loadAd(placementId: Int): FeedItem?
    fun loadInterstitialAd()
}
