/*
 * Runs FeatureFlagsApiImpl against a RecordingConnection. It checks that the reply text comes back
 * unparsed. It also checks that one GET to /featureFlags was sent, with the platform name as its
 * only parameter.
 */
package featureflags

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.network2.Connection
import app.platform2.Platform
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.RecordingConnection

@RunWith(RobolectricTestRunner::class)
class FeatureFlagsApiImplTest {

    @Test
    fun flagsAreFetchedForThePlatformAndAnsweredRaw() = runBlocking {
        val connection = RecordingConnection(response = """{"flags":[]}""")

        val answer = FeatureFlagsApiImpl(connection).execute(Platform.android)

        assertEquals("""{"flags":[]}""", answer)
        // single() also fails the test if more than one request went out.
        val request = connection.requests.single()
        assertEquals(Connection.RequestMethod.GET, request.method)
        assertEquals("/featureFlags", request.path)
        assertEquals(mapOf("platform" to "android"), request.parameters)
    }
}
