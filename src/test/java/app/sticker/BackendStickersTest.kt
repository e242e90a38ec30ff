package app.sticker

import app.auth2.SignUpApi
import app.errors.ApiErrorException
import app.json.JsonMapConverter
import app.json2.Parser
import app.parsers.LoggedUserParser
import app.parsers.StringMapParser
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timezone.TimeZoneProvider

/** Sticker packs, unlock codes and transparency masks against the backend stand-in through the app's sticker requests. */
@RunWith(RobolectricTestRunner::class)
class BackendStickersTest {

    /** The app's LoggedUserParser, as RepositoryFactory hands it out (as Parser<LoggedUser>). */
    private val loggedUser = object : Parser<app.alerts.model.LoggedUser> {
        override fun parse(data: String) = LoggedUserParser().parse(data)
    }

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun unlockCodesMapEachPackToItsCodeAndMasksAreFoundOnlyForAPacksStickers() = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val user = SignUpApi(server.connection(), zone, loggedUser, errors).execute(SignUpApi.Input("ann_1", "secret", null))

        val codes = UnlockCodesApiImpl(server.connection(user.token), StringMapParser(JsonMapConverter())).execute(Unit)
        assertEquals(mapOf("secret" to "open-sesame"), codes)

        val masks = TransparencyMaskApiImpl(server.connection(user.token))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", "star", null)).contains("mask/starter/star.png"))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", null, "g-wave")).contains("mask/starter/g-wave.png"))
        val noSuchSticker = runCatching { masks.execute(StickerUrlUseCase.Input("starter", "crown", null)) }
        assertTrue(noSuchSticker.exceptionOrNull() is ApiErrorException)
    }
}
