/*
 * Implements BooleanFlags by delegating each of the three flags to its own SingleCache. A getter
 * returns whatever that cache loads. A setter treats null as "forget the value" rather than
 * storing it.
 */
package app.permissions

import cache.SingleCache

class BooleanFlagsStore(
  private val userCache: SingleCache<Boolean>,
  private val systemCache: SingleCache<Boolean>,
  private val guardianCache: SingleCache<Boolean>
) : BooleanFlags {

  /**
   * A non-null value is written to the cache. A null value clears it instead, so a later get
   * returns whatever load gives for an empty cache.
   */
  override fun setGuardianCache(value: Boolean?) = value?.let(guardianCache::write) ?: guardianCache.clear()
  override fun getUserCache(): Boolean? = userCache.load()
  override fun setUserCache(value: Boolean?) = value?.let(userCache::write) ?: userCache.clear()
  override fun getSystemCache(): Boolean? = systemCache.load()
  override fun setSystemCache(value: Boolean?) = value?.let(systemCache::write) ?: systemCache.clear()
  override fun getGuardianCache(): Boolean? = guardianCache.load()
}
