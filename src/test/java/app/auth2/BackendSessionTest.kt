package app.auth2

import app.errors.ApiErrorException
import app.json.JsonMapConverter
import app.parsers.StringMapParser
import app.sticker.UnlockCodesApiImpl
import backend.Backend
import backend.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sessions against the backend stand-in end when their lifetime has passed; the app's requests are then refused. */
@RunWith(RobolectricTestRunner::class)
class BackendSessionTest {

    private var now = 1_700_000_000_000L
    @get:Rule val server = BackendRule(Backend(clock = { now }, sessionLifetimeMillis = 60_000L))

    @Test
    fun anExpiredSessionIsRefused() = runBlocking {
        val user = server.signUp("bob_2")
        val codes = UnlockCodesApiImpl(server.connection(user.token), StringMapParser(JsonMapConverter()))
        assertEquals("open-sesame", codes.execute(Unit)["secret"])
        now += 61_000L
        val refused = runCatching { codes.execute(Unit) }.exceptionOrNull()
        assertTrue(refused is ApiErrorException)
        assertTrue((refused as ApiErrorException).errorBody.contains("session expired"))
    }
}
