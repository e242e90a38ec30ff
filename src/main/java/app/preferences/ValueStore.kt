/*
 * Fixes the single-value cache type to ThemeMode.
 */
package app.preferences

import app.state2.ThemeMode
import cache.SingleCache

interface ValueStore : SingleCache<ThemeMode>
