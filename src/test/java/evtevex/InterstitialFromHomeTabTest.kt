package evtevex

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import backend.BackendRule
import com.jalromex.popjam.JCApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.SignedInStart
import testing.SignedInStart.idleUntil
import tv.superawesome.sdk.publisher.SAEvent
import tv.superawesome.sdk.publisher.SAInterface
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

    /** The ads are refreshed at most every 120 s (EvteVexSource): the home tab shown again at once loads no second interstitial. */
    @Test
    fun theHomeTabShownAgainWithinTwoMinutesLoadsNoSecondInterstitial() {
        EvteVexSource.lastRefresh = 0L
        SignedInStart.signIn(server, "ann_inter_again")
        val opened = System.currentTimeMillis()
        val main = SignedInStart.openMainTabs()
        idleUntil { EvteVexSource.lastRefresh!! >= opened }
        shadowOf(Looper.getMainLooper()).idle()

        // The ads the SDK loads from now on are counted, and handed on to the app's own listener.
        val appListener = ReflectionHelpers.getStaticField<SAInterface>(SAInterstitialAd::class.java, "listener")
        var loaded = 0
        SAInterstitialAd.setListener { id, event -> if (event == SAEvent.adLoaded) loaded++; appListener.onEvent(id, event) }
        try {
            // Left and shown again, as on a device: the home tab's fragment resumes with its screen.
            SignedInStart.leaveAndReturn(main.application)
            ReflectionHelpers.callInstanceMethod<Unit>(main, "onPostResume")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(0, loaded)
        } finally {
            SAInterstitialAd.setListener(appListener)
        }
    }
}
