/*
 * Runs GiphyFetcher against BackendRule's server over a real KtorConnection with an OkHttp engine,
 * and a recording parser. The parser keeps every body it is handed and returns a MediaSource
 * proxy. The tests then look only at the text that reached the parser: the body for a known id, or
 * nothing when the fetch fails.
 */
package giphy

import app.di.ServiceEndpoint
import app.json2.Parser
import app.media.MediaSource
import app.network2.KtorConnection
import backend.BackendRule
import io.ktor.client.engine.okhttp.OkHttp
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A GIF is fetched by id from the GIF service (the backend stand-in here) and handed to the parser. */
@RunWith(RobolectricTestRunner::class)
class GiphyFetcherTest {

    @get:Rule val server = BackendRule()
    private val backend = server.backend
    private val bodies = mutableListOf<String>()
    private val parser = object : Parser<MediaSource> {
        override fun parse(data: String): MediaSource {
            bodies += data
            // Every method of this MediaSource answers null; the tests here never call it.
            return Proxy.newProxyInstance(MediaSource::class.java.classLoader, arrayOf(MediaSource::class.java)) { _, _, _ -> null } as MediaSource
        }
    }

    private fun fetcher() = GiphyFetcher(
        KtorConnection(Dispatchers.IO, ServiceEndpoint.Gifs(), emptyList(), OkHttp.create(), null, null), parser
    )

    @Test
    fun theGifWithThatIdIsFetched() = runBlocking {
        fetcher().invoke(GiphyApi.Input("g-cat"))

        assertTrue(bodies.single().contains("\"id\":\"g-cat\""))
    }

    @Test
    fun anUnknownGifFailsWithoutParsing() = runBlocking {
        // The failure comes out of invoke as an exception. The parser was never reached, so no
        // body was recorded.
        assertNotNull(runCatching { fetcher().invoke(GiphyApi.Input("g-none")) }.exceptionOrNull())
        assertTrue(bodies.isEmpty())
    }
}
