/*
 * A KeyValueCache specialised to CachedGroup values; CachedGroupPreferenceStore implements it.
 */
package app.cache3

import cache.KeyValueCache

interface CachedGroupStore : KeyValueCache<CachedGroup>
