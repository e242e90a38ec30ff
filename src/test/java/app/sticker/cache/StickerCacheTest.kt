package app.sticker.cache

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.alerts.model.Attachment
import app.copy.CopiedSticker
import backend.BackendRule
import com.jalromex.popjam.JCApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stickers.stickerRepository

/**
 * The drawing's sticker toolbar has StickerCache fetch a sticker's picture (GifDownloader, with Glide):
 * a pack's sticker from the address in the pack's details, a GIF from the GIF service's lookup by id.
 * Under the manifest's application, whose component gives GifDownloader its GIF view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = JCApp::class)
class StickerCacheTest {

    companion object {
        @get:ClassRule @JvmStatic val server = BackendRule()
    }

    private val app get() = ApplicationProvider.getApplicationContext<JCApp>()

    /** The download, off the main thread as Glide asks, while the main looper runs what is posted to it. */
    private fun download(sticker: Attachment): DownloadResult? {
        val result = GlobalScope.async(Dispatchers.IO) { StickerCache.INSTANCE.downloadSticker(app, sticker) }
        val deadline = System.currentTimeMillis() + 10_000
        while (!result.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer within ten seconds", result.isCompleted)
        return runBlocking { result.await() }
    }

    @Test
    fun aPacksStickerIsFetchedFromTheAddressInThePacksDetails() {
        val sticker = runBlocking { stickerRepository(server, server.signUp("ann_1").token).getStickersForPack("starter") }
            .first { it.stickerId == "star" }

        assertEquals(4, download(sticker)!!.width)
    }

    @Test
    fun aGifIsLookedUpByIdAndItsSmallImageFetched() {
        val gif = CopiedSticker("external_sticker", "Giphy", "g-wave", null, "")

        assertEquals(1, download(gif)!!.width)
    }

    @Test
    fun aGifTheServiceDoesNotKnowAnswersNoPicture() {
        val gif = CopiedSticker("external_sticker", "Giphy", "g-gone", null, "")

        assertNull(download(gif))
    }
}
