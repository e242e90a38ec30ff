/*
 * Reads key files from the app's assets through ResolverAdapter and parses them with
 * SecretKeyParser. It checks the values that two interceptors put on a request, and the secondary
 * value of a third file. The request is a fixed GET to one path, and each interceptor's result is
 * checked only for its header.
 */
package keyvalue

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.http.interceptors.ApiKeyInterceptor
import app.http.interceptors.AuthKeyInterceptor
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.SecretKeyParser
import lookup.ResolverAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyValueFileTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    // Reads the shipped assets, as AssetTextReader does for the app.
    private val reader = ResolverAdapter(object : ResolverAdapter.NameReader {
        // Opens the named asset and reads it whole; use closes the reader even if reading throws.
        override fun read(name: String) = context.assets.open(name).bufferedReader().use { it.readText() }
    })

    // As RepositoryFactory.SecretKeyParserFactory parses them.
    private val parser = KeyValueFile.Parser { SecretKeyParser().parse(it) }

    private val request = object : Connection.Request {
        override val path = "/v1/gifs/search"
        override val method = Connection.RequestMethod.GET
    }

    @Test
    fun shippedKeyFilesGiveTheInterceptorsTheirKeys() {
        // Built as NetworkModule builds the giphy and events interceptors.
        val giphy = ApiKeyInterceptor(KeyValueFile(reader, parser, "gifs.key.json").key)
        val events = AuthKeyInterceptor(KeyValueFile(reader, parser, "production.events.key.json"))

        // Each key arrives in its header exactly as expected, with nothing added in front: the
        // first in api_key, the second in Authorization.
        assertEquals("placeholder-gifs", giphy.intercept(request).headers["api_key"])
        assertEquals("placeholder-production.events", events.intercept(request).headers["Authorization"])
    }

    @Test
    fun theFeatureFlagKeyFileCarriesItsSecondaryValue() {
        // FeatureFlagModule hands the secondary value to the feature flags.
        assertEquals(
            "placeholder-production.launchdarkly-secret",
            KeyValueFile(reader, parser, "production.launchdarkly.key.json").secondary
        )
    }
}
