/*
 * Top-level aliases so coroutine code names the kotlinx Main, IO and Default dispatchers.
 */
package coroutine.utils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
