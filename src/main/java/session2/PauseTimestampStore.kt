/*
 * Narrows SingleCache to Long under its own type for the pause-time storage.
 */
package session2

import cache.SingleCache

interface PauseTimestampStore : SingleCache<Long>
