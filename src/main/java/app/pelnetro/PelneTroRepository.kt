/*
 * Declares reading the dictionary filtered by time, with the time defaulting to now in epoch
 * milliseconds, and syncing it.
 */
package app.pelnetro

import app.alerts.model.DelightWord
import kotlinx.datetime.Clock

interface PelneTroRepository {
    suspend fun getDictionary(currentTime: Long = Clock.System.now().toEpochMilliseconds()): List<DelightWord>
    suspend fun syncDictionary()
}
