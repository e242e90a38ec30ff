/*
 * Checks the throttle on interstitial reloads by driving a fake clock and counting calls on a fake
 * ad repository, across two EvteVexSourceImpl instances. Each step sets now, calls refreshAds,
 * then checks the load count. The static lastRefresh is shared by every source, so it is reset to
 * zero before each test and the first window starts at time zero.
 */
package evtevex

import app.alerts.model.FeedItem
import app.alerts.query.FeedSelectors
import app.eltatra.AdRepository
import app.state2.MainState
import calendar.CalendarUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import redux.Reducer
import redux.ReduxStore
import redux.StateDelta

/** Interstitial ads are reloaded at most once every 120 s, counted across all sources. */
@RunWith(RobolectricTestRunner::class)
class EvteVexSourceTest {

    /**
     * The fake clock returns this on every call, so a test moves time by assigning it.
     */
    private var now = 0L
    private val clock = object : CalendarUtils {
        override fun getDayOfMonth() = 1
        override fun getCurrentTimeMillis() = now
        override val month = 1
        override fun getDurationMillis(startMilliseconds: Long, endMilliseconds: Long) = 0L
    }

    /**
     * Counts loadInterstitialAd calls, which is the only effect of a refresh that the test can
     * see.
     */
    private var loads = 0
    private val ads = object : AdRepository {
        override suspend fun loadAd(placementId: Int): FeedItem? = null
        override fun loadInterstitialAd() {
            loads++
        }
    }

    /**
     * The reducer returns the state unchanged and the delta is always empty, so the selectors
     * always see a default MainState.
     */
    private val query = FeedSelectors(ReduxStore(MainState(), Reducer<MainState, MainState> { { s, _ -> s } }, StateDelta { _, _ -> emptyList() }))

    @Before
    fun fromZero() {
        // A value left here by another test would shift every window below.
        EvteVexSource.lastRefresh = 0L
    }

    @Test
    fun adsReloadOnlyAfterTwoMinutes() {
        val source = EvteVexSourceImpl(ads, clock, query)

        // 119 999 ms after the reset at 0 is 1 ms short of 120 000, so nothing loads.
        now = 119_999L
        source.refreshAds()
        assertEquals(0, loads)

        // At exactly 120 000 ms the ad loads, so the boundary counts as elapsed.
        now = 120_000L
        source.refreshAds()
        assertEquals(1, loads)

        // a second source shares the last refresh time
        now = 239_999L
        // A new instance still sees lastRefresh at 120 000 from the first one, so 239 999 is 1 ms
        // too early.
        EvteVexSourceImpl(ads, clock, query).refreshAds()
        assertEquals(1, loads)

        // 240 000 − 120 000 = 120 000, which reaches the window again.
        now = 240_000L
        source.refreshAds()
        assertEquals(2, loads)
    }
}
