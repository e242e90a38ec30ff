package app.settings3

import cache.SingleCache

/**
 * Fixes the SingleCache value type to Long, so implementations hold one Long (null when none is stored).
 */
interface LongStore : SingleCache<Long?>
