package app.player

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.bundle.BundleInfo
import app.features.IxdaVel
import app.state.ItemViewState
import app.video.ElectraPlayerLogReporter
import app.video2.ExoVideoPlayer
import com.evnofen.util.video.player.views.PJVideoPlayerView
import errorreporting.PlaybackErrorListener
import errorreporting.PlaybackErrorListener.PlayerType
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The video player: the provider builds the ExoPlayer view and controller, and a failed play is reported. */
@RunWith(RobolectricTestRunner::class)
class DefaultVideoPlayerProviderTest {

    private fun <T> fake(type: Class<T>, answer: (String) -> Any?): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, _ -> answer(m.name) })

    private val flags = fake(IxdaVel::class.java) { name -> if (name.startsWith("is")) false else null }
    private val build = fake(BundleInfo::class.java) { name -> if (name == "isInternalBuild") false else "test" }
    private val state = fake(ItemViewState::class.java) { name -> if (name == "isMuted") false else null }

    @Test
    fun withTheElectraFlagOffItPlaysThroughExoPlayerAndReportsAFailedPlay() {
        val reports = mutableListOf<String>()
        val errors = object : PlaybackErrorListener {
            override fun onPlaybackError(playerType: PlayerType, statusCode: String, version: Int, message: String?) {
                reports += "$playerType $statusCode $version $message"
            }
        }
        val provider = DefaultVideoPlayerProvider(flags, ElectraPlayerLogReporter(build, errors))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()

        val (player, container) = provider.createView(context, state)
        assertTrue(player is PJVideoPlayerView)
        assertTrue(container === player)
        val controller = provider.createController(player, state)
        assertTrue(controller is ExoVideoPlayer)

        val missing = Uri.parse("file:///nonexistent/clip.mp4")
        controller.play(context, missing)
        var waited = 0
        while (reports.isEmpty() && waited++ < 200) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS)
        }
        assertEquals(1, reports.size)
        assertTrue(reports[0], reports[0].startsWith("EXO3 $missing 0 "))
        controller.destroy()
        assertEquals(0, controller.getIVideoDuration())
    }
}
