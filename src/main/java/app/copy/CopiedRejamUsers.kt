package app.copy

import app.alerts.model.LongMap

/**
 * Two instances are equal only when their maps hold identical entries.
 */
data class CopiedRejamUsers(override val map: Map<String, Long>) : LongMap
