/*
 * Specialises SingleCache to LongMap; PreferenceStore implements it with load, write and clear.
 */
package app.storage2

import app.alerts.model.LongMap
import cache.SingleCache

interface Store2 : SingleCache<LongMap>
