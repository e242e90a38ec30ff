package app.settings3

import cache.SingleCache

/**
 * Fixes the SingleCache value type to Long, so implementations hold one Long.
 */
interface LongStore : SingleCache<Long>
