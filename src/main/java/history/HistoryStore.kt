package history

import coroutines.DispatcherProvider
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine context the drawing editor does its downloads in (masks of animated stickers),
 * handed to the drawing view by injection.
 */
class HistoryStore @Inject constructor() : DispatcherProvider, CoroutineContext by Dispatchers.IO
