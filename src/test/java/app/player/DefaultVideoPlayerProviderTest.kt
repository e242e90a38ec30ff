/*
 * Builds a player view and controller through DefaultVideoPlayerProvider with the feature flags
 * answering false, then checks that an ExoVideoPlayer reports the clip it plays to its log sink.
 * Interfaces are met by dynamic proxies that answer by method name, so only the answers the
 * provider and reporter read matter. A second ExoVideoPlayer is built on the provider's view with
 * a capturing sink, so the test can read the current-video state back.
 */
package app.player

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.bundle.BundleInfo
import app.features.IxdaVel
import app.state.ItemViewState
import app.video.CurrentVideoState
import app.video.ElectraPlayerLogReporter
import app.video.PlayerLogSink
import app.video2.ExoVideoPlayer
import com.evnofen.util.video.player.views.PJVideoPlayerView
import errorreporting.PlaybackErrorListener
import errorreporting.PlaybackErrorListener.PlayerType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The video player: the provider builds the ExoPlayer view and controller, and it tells the error log which video it plays. */
@RunWith(RobolectricTestRunner::class)
class DefaultVideoPlayerProviderTest {

    /**
     * The handler ignores the arguments and returns answer(method name) for every call, including
     * equals, hashCode and toString.
     */
    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    /**
     * Every flag method whose name starts with "is" returns false, and all other methods return
     * null.
     */
    private val flags = fake(IxdaVel::class.java) { name -> if (name.startsWith("is")) false else null }
    /**
     * isInternalBuild returns false and any other method returns the string "test".
     */
    private val build = fake(BundleInfo::class.java) { name -> if (name == "isInternalBuild") false else "test" }
    private val state = fake(ItemViewState::class.java) { name -> if (name == "isMuted") false else null }

    @Test
    fun withTheElectraFlagOffItPlaysThroughExoPlayerAndTellsWhatItPlays() {
        val errors = object : PlaybackErrorListener {
            override fun onPlaybackError(playerType: PlayerType, statusCode: String, version: Int, message: String?) {}
        }
        val provider = DefaultVideoPlayerProvider(flags, ElectraPlayerLogReporter(build, errors))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        val (player, container) = provider.createView(context, state)
        assertTrue(player is PJVideoPlayerView)
        // The container is the player view itself, not a wrapping layout.
        assertTrue(container === player)
        val controller = provider.createController(player, state)
        assertTrue(controller is ExoVideoPlayer)

        // setDelegate fills this while ExoVideoPlayer is being constructed, so it is set by the
        // time of the first assertion.
        var current: (() -> CurrentVideoState)? = null
        val sink = object : PlayerLogSink {
            override fun log(playerType: PlayerType, message: String) {}
            override fun setDelegate(playerType: PlayerType, currentVideoStateDelegate: () -> CurrentVideoState) {
                current = currentVideoStateDelegate
            }
        }
        val exo = ExoVideoPlayer(player, sink)
        // Before play, the delegate reports no uri and position 0.
        assertEquals(CurrentVideoState(null, 0), current!!())
        val clip = Uri.parse("file:///sdcard/clip.mp4")
        exo.play(context, clip)
        // After play, the delegate reports the clip's uri, and the position still reads 0.
        assertEquals(CurrentVideoState(clip, 0), current!!())
        exo.destroy()
        // After destroy, the duration reads 0.
        assertEquals(0, exo.getIVideoDuration())
    }
}
