package evtevex

import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import tv.superawesome.sdk.publisher.SAInterstitialAd

/**
 * The home tab, resumed, refreshes the ads (HomeFeedFragment.onResume): the interstitial is loaded
 * through the ads SDK and played as soon as it has loaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class InterstitialFromHomeTabTest {

    companion object { @get:ClassRule @JvmStatic val server = BackendRule() }

    /** The start makes the mode dark (SignedInStart.openMainTabs); it is put back. */
    @After
    fun tearDown() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)

    @Test
    fun theHomeTabLoadsTheInterstitialAndPlaysIt() {
        // As on a fresh start: no interstitial refreshed yet (an earlier test's may be).
        EvteVexSource.lastRefresh = 0L
        SignedInStart.signIn(server, "ann_interstitial")
        val opened = System.currentTimeMillis()
        SignedInStart.openMainTabs()
        idleUntil { EvteVexSource.lastRefresh!! >= opened }
        // The loaded ad was played at once: the SDK holds none left to play.
        assertTrue(ReflectionHelpers.getStaticField<Map<Int, Any>>(SAInterstitialAd::class.java, "ads").isEmpty())
    }
}
