/*
 * Checks the domains of the ServiceEndpoint types with the app.backend system property unset and
 * set. Unset, each domain stands as written; set, each becomes the setting followed by its own
 * host and path. The property is cleared after every test so no setting leaks into later tests.
 */
package app.di

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class ServiceEndpointTest {

    @After
    fun clearSetting() {
        System.clearProperty("app.backend")
    }

    @Test
    fun domainsStandAsWrittenWithoutTheSetting() {
        assertEquals("https://api.service.example/v2/", ServiceEndpoint.Api().domain)
        assertEquals("https://events.service.example/v2/", ServiceEndpoint.V2Endpoint.User().domain)
    }

    @Test
    fun everyDomainGoesToTheBackendSettingUnderItsHostAndPath() {
        // The setting ends in a slash and the results show no doubled slash; HttpClientFactoryTest
        // sets it without one and still gets a single slash.
        System.setProperty("app.backend", "http://127.0.0.1:4567/")
        assertEquals("http://127.0.0.1:4567/api.service.example/v2/", ServiceEndpoint.Api().domain)
        assertEquals("http://127.0.0.1:4567/api.giphy.com/v1/", ServiceEndpoint.Gifs().domain)
        assertEquals("http://127.0.0.1:4567/achievements.service.example/v1/", ServiceEndpoint.Achievements().domain)
        assertEquals("http://127.0.0.1:4567/ads.superawesome.tv/v2/", ServiceEndpoint.V2Endpoint.Ads().domain)
        // Publisher shares the Api host and path, so both map to the same address.
        assertEquals("http://127.0.0.1:4567/api.service.example/v2/", ServiceEndpoint.V2Endpoint.Publisher().domain)
        assertEquals("http://127.0.0.1:4567/events.service.example/v2/", ServiceEndpoint.V2Endpoint.User().domain)
    }
}
