/*
 * Wires a VideoViewController to a DefaultVideoPlayerProvider whose log sink captures the
 * current-video delegate, so tests can read which URI is playing and at what position. Flags,
 * bundle info, items and campaigns are dynamic proxies that answer by method name. The
 * unread-count source returns 7 for "campaign-1", the key under which the ad test places its ad in
 * SAVideoAd.ads. tearDown destroys the controller and clears that ad map, so an ad set by one test
 * does not carry into the next.
 */
package app.video2

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.User2
import app.bundle.BundleInfo
import app.features.IxdaVel
import app.player.DefaultVideoPlayerProvider
import app.state.ItemViewState
import app.video.CurrentVideoState
import app.video.PlayerLogSink
import errorreporting.PlaybackErrorListener.PlayerType
import java.lang.reflect.Proxy
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.superawesome.lib.samodelspace.saad.SAAd
import tv.superawesome.sdk.publisher.SAVideoAd
import tv.superawesome.sdk.publisher.video.VideoUtils
import userstatus.UnreadStatusSource

/** The video view's controller: with ads on, a ready ad plays first; without one the item's own video plays. */
@RunWith(RobolectricTestRunner::class)
class VideoViewControllerTest {

    /**
     * Every call is answered by method name alone, ignoring arguments. A method whose return type
     * does not fit the answer fails when called.
     */
    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Returns true only for isAwesomeAdsOnVideoEnabled.
     */
    private val flags = fake(IxdaVel::class.java) { name -> name == "isAwesomeAdsOnVideoEnabled" }
    /**
     * Set when the provider registers its delegate. Tests call it to read the playing URI and
     * position.
     */
    private var current: (() -> CurrentVideoState)? = null
    private val sink = object : PlayerLogSink {
        override fun log(playerType: PlayerType, message: String) {}
        override fun setDelegate(playerType: PlayerType, currentVideoStateDelegate: () -> CurrentVideoState) {
            current = currentVideoStateDelegate
        }
    }
    private val placementOfCampaign = object : UnreadStatusSource {
        // Returns 7 for "campaign-1" and 0 for any other id.
        override fun getUnreadCount(id: String) = if (id == "campaign-1") 7 else 0
        override val isAvailable = true
    }
    private val provider = DefaultVideoPlayerProvider(flags, sink)
    private val controller = VideoViewController(
        CoroutineScope(Dispatchers.Unconfined), EmptyCoroutineContext, placementOfCampaign,
        fake(BundleInfo::class.java) { name -> if (name == "isInternalBuild") false else "test" },
        flags, false, provider
    )

    /**
     * Kotlin properties reach the proxy as get… methods, hence "getMediaUri" and "getCampaign".
     * Every unlisted method answers null.
     */
    private fun item(video: Uri): ItemViewState = fake(ItemViewState::class.java) { name ->
        when (name) {
            "getMediaUri" -> video
            "isMuted" -> false
            "getCampaign" -> fake(User2::class.java) { if (it == "getId") "campaign-1" else null }
            else -> null
        }
    }

    /**
     * Creates the view through the provider and attaches the first element of the returned pair.
     */
    private fun attach(state: ItemViewState) =
        controller.attachPlayer(context, state, provider.createView(context, state).first)

    @After
    fun tearDown() {
        // SAVideoAd.ads is reached through the class rather than an instance, so it is cleared
        // here to keep ads from crossing tests.
        controller.destroy()
        SAVideoAd.ads.clear()
    }

    @Test
    fun withNoAdReadyTheItemsVideoPlaysAndALaterAttachIsIgnored() {
        val first = Uri.parse("file:///sdcard/first.mp4")
        attach(item(first))
        // Right after attach, the item's own video is at position 0 and not completed.
        assertEquals(CurrentVideoState(first, 0), current!!())
        assertEquals(0, controller.getProgress()!!.current)
        assertFalse(controller.isCompleted())

        // A second attach with another video leaves the first URI playing.
        attach(item(Uri.parse("file:///sdcard/second.mp4")))
        assertEquals(CurrentVideoState(first, 0), current!!())
    }

    @Test
    fun withNoAdReadyTheSdksLaterAnswerDoesNotRestartTheItemsVideo() {
        attach(item(Uri.parse("file:///sdcard/first.mp4")))
        // The position is checked after idling, so a late adEmpty answer that restarted the video
        // would show up as a position other than 5000.
        controller.seekTo(5000)
        // The ad requested for a later bind is answered (adEmpty) on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5000, controller.getProgress()!!.current)
    }

    @Test
    fun anAdReadyForTheCampaignsPlacementPlaysFirst() {
        // The ad for placement 7 is given a local file path, and the test expects the controller
        // to play a URI built from it.
        SAVideoAd.ads[7] = SAAd.placeholder(7).apply { E.C.C.b = "/sdcard/ad.mp4" }
        attach(item(Uri.parse("file:///sdcard/first.mp4")))
        // The expected URI comes from VideoUtils with the same path, so the test does not depend
        // on how that conversion is done.
        assertEquals(CurrentVideoState(VideoUtils().getUriFromFile(context, "/sdcard/ad.mp4"), 0), current!!())
    }
}
