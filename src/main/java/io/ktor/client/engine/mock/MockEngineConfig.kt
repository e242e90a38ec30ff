package io.ktor.client.engine.mock

import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Configuration of [MockEngine].
 */
public class MockEngineConfig : HttpClientEngineConfig() {
    /**
     * Public and mutable, so handlers can be added or removed here directly as well as through
     * addHandler.
     */
    public val requestHandlers: MutableList<MockRequestHandler> = mutableListOf()

    /**
     * Add request handler to the engine.
     */
    public fun addHandler(handler: MockRequestHandler) {
        // Appends; handlers added earlier keep their place ahead of this one.
        requestHandlers.add(handler)
    }

    /**
     * Reuse same handlers for every request.
     */
    public var reuseHandlers: Boolean = true

    /**
     * A dispatcher for a Mock engine.
     */
    public var dispatcher: CoroutineDispatcher = Dispatchers.Default
}
