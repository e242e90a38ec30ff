/*
 * Reads the delight words through a real KtorConnection using the OkHttp engine, pointed at the
 * backend that BackendRule starts. The words are parsed with the shared DelightWordWrapperParser.
 * Request, transport and parsing are thus checked together against the server's config.
 */
package delight

import app.di.ServiceEndpoint
import app.json2.Parser
import app.network2.KtorConnection
import app.alerts.model.DelightList
import backend.BackendRule
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.DelightWordWrapperParser
import com.mivolor.pj.mobile.common.shared.models.enums.DelightWordType
import io.ktor.client.engine.okhttp.OkHttp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delight words config from the backend stand-in, through the app's request and parser. */
@RunWith(RobolectricTestRunner::class)
class BackendDelightWordsTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend

    @Test
    fun delightWordsAreReadWithTheirAnimationTypes() = runBlocking {
        // Uses the default API endpoint, with an empty list and two nulls passed as given.
        val connection = KtorConnection(Dispatchers.IO, ServiceEndpoint.Api(), emptyList(), OkHttp.create(), null, null)
        // Adapts the shared parser to the app's Parser interface, passing the response text
        // straight through.
        val parser = object : Parser<DelightList> {
            override fun parse(data: String) = DelightWordWrapperParser().parse(data)
        }
        val words = CommonDelightWordApi(connection, parser).execute(Unit)
        // Pairs each word with its type, checking the order and that "congrats" is Lottie and
        // "happy birthday" is Gif.
        assertEquals(listOf("congrats" to DelightWordType.Lottie, "happy birthday" to DelightWordType.Gif), words.map { it.word to it.type })
    }
}
