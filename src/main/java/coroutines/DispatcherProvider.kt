package coroutines

import kotlin.coroutines.CoroutineContext

/** The coroutine context a component does its background work in. */
interface DispatcherProvider : CoroutineContext
