package app.sticker

import app.errors.ApiErrorException
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sticker packs, unlock codes and transparency masks against the backend stand-in through the app's sticker requests. */
@RunWith(RobolectricTestRunner::class)
class BackendStickersTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun unlockCodesMapEachPackToItsCodeAndMasksAreFoundOnlyForAPacksStickers() = runBlocking {
        val user = server.signUp("ann_1")

        val codes = UnlockCodesApiImpl(server.connection(user.token), StringMapParser(JsonMapConverter())).execute(Unit)
        assertEquals(mapOf("secret" to "open-sesame"), codes)

        val masks = TransparencyMaskApiImpl(server.connection(user.token))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", "star", null)).contains("mask/starter/star.png"))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", null, "g-wave")).contains("mask/starter/g-wave.png"))
        val noSuchSticker = runCatching { masks.execute(StickerUrlUseCase.Input("starter", "crown", null)) }
        assertTrue(noSuchSticker.exceptionOrNull() is ApiErrorException)
    }
}
