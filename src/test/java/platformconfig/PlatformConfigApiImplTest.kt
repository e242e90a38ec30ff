/*
 * Checks that PlatformConfigApiImpl picks its config path from the provided platform and returns
 * whatever the parser gives. One recording connection and one parser serve three calls, for
 * android, ios and sim. The recorded paths are then compared in call order.
 */
package platformconfig

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.alerts.model.Settings2
import app.json2.Parser
import app.platform2.Platform
import app.platform2.PlatformProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class PlatformConfigApiImplTest {

    private fun provider(platform: Platform) = object : PlatformProvider {
        override val platform = platform
    }

    @Test
    fun eachPlatformReadsItsOwnConfigFile() = runBlocking {
        // A dynamic proxy yields a Settings2 without implementing its members. Every call on it
        // returns null, and the test only compares it by identity.
        val settings = java.lang.reflect.Proxy.newProxyInstance(
            Settings2::class.java.classLoader, arrayOf(Settings2::class.java)
        ) { _, _, _ -> null } as Settings2
        val parser = object : Parser<Settings2> {
            override fun parse(data: String) = settings
        }
        val connection = RecordingConnection()

        // assertSame shows that execute returns the parser's own object, not a copy.
        assertSame(settings, PlatformConfigApiImpl(connection, parser, provider(Platform.android)).execute(Unit))
        PlatformConfigApiImpl(connection, parser, provider(Platform.ios)).execute(Unit)
        // A platform without a file of its own reads the plain config.
        PlatformConfigApiImpl(connection, parser, provider(Platform.sim)).execute(Unit)

        assertEquals(listOf("/config/pj_and_config", "/config/pj_ios_config", "/config"), connection.requests.map { it.path })
    }
}
