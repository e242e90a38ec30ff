/*
 * Narrows SingleCache to Long under its own type for the start-time storage.
 */
package session2

import cache.SingleCache

interface StartTimestampStore : SingleCache<Long>
