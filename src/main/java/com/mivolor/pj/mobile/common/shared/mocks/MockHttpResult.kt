/*
 * Result a mock handler returns: either a response payload or an error message.
 */
package com.mivolor.pj.mobile.common.shared.mocks

sealed class MockHttpResult {
    data class Success(val payload: String) : MockHttpResult()
    data class Error(val message: String) : MockHttpResult()
}
