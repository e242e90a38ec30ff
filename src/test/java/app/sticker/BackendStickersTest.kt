/*
 * Runs the sticker APIs and repository against BackendRule's server; each test signs up its own
 * user and uses its token for requests. The first test reads unlock codes through
 * UnlockCodesApiImpl and expects a failure for a mask request naming "crown" in "starter". The
 * second gets mask addresses for a pack sticker and a GIF from the repository and downloads them
 * with FileDownloader into a temporary folder. Each download must decode to width 4.
 */
package app.sticker

import app.errors.ApiErrorException
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import app.sticker.cache.DownloadResult
import backend.BackendRule
import download.FileDownloader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stickers.stickerRepository

/** Sticker packs, unlock codes and transparency masks (and their files) against the backend stand-in through the app's sticker requests. */
@RunWith(RobolectricTestRunner::class)
class BackendStickersTest {

    /**
     * Both are per-test rules, so each test gets a fresh server and folder.
     */
    @get:Rule val server = BackendRule()
    @get:Rule val folder = TemporaryFolder()
    private val backend = server.backend

    @Test
    fun unlockCodesMapEachPackToItsCodeAndMasksAreFoundOnlyForAPacksStickers() = runBlocking {
        val user = server.signUp("ann_1")

        val codes = UnlockCodesApiImpl(server.connection(user.token), StringMapParser(JsonMapConverter())).execute(Unit)
        assertEquals(mapOf("secret" to "open-sesame"), codes)

        val masks = TransparencyMaskApiImpl(server.connection(user.token))
        // runCatching keeps the expected failure as a value, which must be an ApiErrorException.
        val noSuchSticker = runCatching { masks.execute(StickerUrlUseCase.Input("starter", "crown", null)) }
        assertTrue(noSuchSticker.exceptionOrNull() is ApiErrorException)
    }

    @Test
    fun aStickersAndAGifsMasksAreAddressesThatTheMaskDownloaderSaves() = runBlocking {
        // as LayerController does for an animated sticker: the repository's answer is downloaded and drawn
        val repository = stickerRepository(server, server.signUp("ann_1").token)
        val star = repository.getStickerUrl("starter", "star")
        val wave = repository.getGiphyStickerUrl("g-wave")

        // The address is the assertion message, so a failure shows what was returned.
        assertTrue(star, star.startsWith(backend.url) && star.endsWith("/mask/starter/star.png"))
        assertEquals(4, DownloadResult(FileDownloader.downloadURLAndSaveToFile(folder.newFile("star"), star)).width)
        assertEquals(4, DownloadResult(FileDownloader.downloadURLAndSaveToFile(folder.newFile("wave"), wave)).width)
        // An unknown GIF id throws ApiErrorException instead of returning an address.
        assertTrue(runCatching { repository.getGiphyStickerUrl("g-none") }.exceptionOrNull() is ApiErrorException)
    }
}
