package io.ktor.client.engine.mock

import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData

/**
 * Answers one request made through the mock engine.
 */
public typealias MockRequestHandler = suspend MockRequestHandleScope.(request: HttpRequestData) -> HttpResponseData
