/*
 * Builds CopiedRejamUsers values, either from the receiver's map with one userId set to a
 * timestamp, or empty.
 */
package app.copy

import app.alerts.model.LongMap
import app.util.copyMap

fun LongMap.withReadTimestamp(userId: String, timestamp: Long): CopiedRejamUsers =
    CopiedRejamUsers(map.copyMap().apply { put(userId, timestamp) })

fun empty(): CopiedRejamUsers = CopiedRejamUsers(emptyMap())
