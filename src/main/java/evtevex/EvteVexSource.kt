/*
 * Throttles interstitial ad loads to one per 120 seconds. It times them from a companion timestamp
 * shared by all implementers, or from the config start time when that timestamp is null.
 */
package evtevex

import app.alerts.query.FeedSelectors
import app.eltatra.AdRepository
import calendar.CalendarUtils

interface EvteVexSource {
    val query: FeedSelectors
    val adsRepository: AdRepository
    val calendarUtils: CalendarUtils


    fun refreshAds() {
        val currentTime = getCurrentTime()
        val lastRefresh = getLastRefreshTime()
        // Milliseconds become whole seconds, so 119999 ms gives 119 and no load.
        val elapsedTime = (currentTime - lastRefresh) / 1000L
        if (elapsedTime >= 120L) {
            adsRepository.loadInterstitialAd()
            // Set only after loadInterstitialAd returns, so a throwing load is retried on the next call.
            EvteVexHelper.lastRefresh = currentTime
        }
    }

    fun getCurrentTime(): Long {
        return calendarUtils.getCurrentTimeMillis()
    }

    fun getLastRefreshTime(): Long {
        return EvteVexHelper.lastRefresh ?: query.getAppConfig().startTime
    }

    companion object EvteVexHelper {
        /**
         * Starting at 0 makes the first call load once the clock passes 120000 ms.
         */
        var lastRefresh: Long? = 0L
    }
}
