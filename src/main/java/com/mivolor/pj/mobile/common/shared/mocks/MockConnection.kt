/*
 * Connection test double that passes each request to a supplied handler function and turns the
 * handler's MockHttpResult into a response or an exception.
 */
package com.mivolor.pj.mobile.common.shared.mocks

import app.errors.ApiException
import app.network2.Connection

class MockConnection(
    val environment: Connection.Environment,
    private val handler: (Connection.Request) -> MockHttpResult,
    val interceptors: List<Connection.RequestInterceptor> = mutableListOf()
) : Connection {

    override suspend fun connect(request: Connection.Request): String {
        // A Success result returns its payload as the response string, and an Error result is
        // thrown as an ApiException carrying its message.
        return when (val result = handler(request)) {
            is MockHttpResult.Success -> result.payload
            is MockHttpResult.Error -> throw ApiException(result.message)
        }
    }
}
