package app.sticker

import app.auth2.SignUpApi
import app.di.ServiceEndpoint
import app.errors.ApiErrorException
import app.http.interceptors.BearerAuthInterceptor
import app.json.JsonMapConverter
import app.json2.Parser
import app.network2.Connection
import app.network2.KtorConnection
import app.parsers.LoggedUserParser
import app.parsers.StringMapParser
import backend.Backend
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

    private val backend = Backend()

    private fun connection(token: String? = null): Connection = KtorConnection(
        Dispatchers.IO, ServiceEndpoint.Api(),
        listOfNotNull(token?.let { t -> BearerAuthInterceptor { t } }), OkHttp.create(), null, null,
    )

    @Before
    fun start() {
        backend.start()
        System.setProperty("app.backend", backend.url)
    }

    @After
    fun stop() {
        System.clearProperty("app.backend")
        backend.close()
    }

    @Test
    fun unlockCodesMapEachPackToItsCodeAndMasksAreFoundOnlyForAPacksStickers() = runBlocking {
        val zone = object : TimeZoneProvider { override fun getTimeZoneId() = "UTC" }
        val errors = object : Parser<app.alerts.model.Flags> { override fun parse(data: String) = error(data) }
        val user = SignUpApi(connection(), zone, loggedUser, errors).execute(SignUpApi.Input("ann_1", "secret", null))

        val codes = UnlockCodesApiImpl(connection(user.token), StringMapParser(JsonMapConverter())).execute(Unit)
        assertEquals(mapOf("secret" to "open-sesame"), codes)

        val masks = TransparencyMaskApiImpl(connection(user.token))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", "star", null)).contains("mask/starter/star.png"))
        assertTrue(masks.execute(StickerUrlUseCase.Input("starter", null, "g-wave")).contains("mask/starter/g-wave.png"))
        val noSuchSticker = runCatching { masks.execute(StickerUrlUseCase.Input("starter", "crown", null)) }
        assertTrue(noSuchSticker.exceptionOrNull() is ApiErrorException)
    }
}
