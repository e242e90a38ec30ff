package io.ktor.client.engine.mock

import kotlin.coroutines.CoroutineContext

/**
 * Scope class for request handlers.
 */
public class MockRequestHandleScope(
    internal val callContext: CoroutineContext
)
