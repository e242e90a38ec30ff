/*
 * Checks how CommonParentalControlStatusApi reads a user's parental-control status. Each test
 * builds the use case over a MockConnection that records every request in a shared list and
 * answers with a fixed result, so a test can assert both the request sent and the status parsed.
 */
package com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols

import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.errors.MissingUserIdException
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.mocks.MockConnection
import com.mivolor.pj.mobile.common.shared.mocks.MockHttpResult
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser
import com.mivolor.pj.mobile.common.shared.network.mocks.MockEnvironment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

@RunWith(RobolectricTestRunner::class)
class CommonParentalControlStatusApiTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val requests = mutableListOf<Connection.Request>()

    /**
     * The handler records the request before returning the canned answer, so even a call that
     * later fails leaves its request in the list.
     */
    private fun api(answer: MockHttpResult) = CommonParentalControlStatusApi(
        MockConnection(MockEnvironment(), { request -> requests.add(request); answer }),
        ParentalControlStatusParser()
    )

    @Test
    fun statusIsFetchedForTheUserAndParsed() {
        val status = runBlocking {
            api(MockHttpResult.Success("""{"enabled":true,"required":true}"""))
                .call(ParentalControlStatusUseCase.Input("u1"))
        }

        assertEquals(Connection.RequestMethod.GET, requests.single().method)
        assertEquals("/users/u1/parental-controls/status", requests.single().path)
        // The "enabled" key becomes isParentEmailCaptured and "required" becomes isRequired.
        assertTrue(status.isParentEmailCaptured)
        assertTrue(status.isRequired)
    }

    @Test
    fun missingEnabledMeansNoParentEmailYet() {
        val status = runBlocking {
            api(MockHttpResult.Success("""{"required":true}""")).call(ParentalControlStatusUseCase.Input("u1"))
        }

        // When "enabled" is absent, isParentEmailCaptured falls back to false.
        assertFalse(status.isParentEmailCaptured)
    }

    @Test(expected = MissingUserIdException::class)
    fun emptyUserIdIsRejectedBeforeAnyRequest() {
        // The finally block runs while the expected exception is in flight, so the test also fails
        // if any request was recorded before the empty id was rejected.
        try {
            runBlocking { api(MockHttpResult.Success("{}")).call(ParentalControlStatusUseCase.Input("")) }
        } finally {
            assertTrue(requests.isEmpty())
        }
    }
}
