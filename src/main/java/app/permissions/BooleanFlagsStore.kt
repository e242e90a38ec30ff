package app.permissions

import cache.SingleCache

/**
 * Each flag is backed by its own cache, and all three share one type. Passing the constructor
 * caches in the wrong order would silently swap flags.
 */
class BooleanFlagsStore(
  private val userCache: SingleCache<Boolean>,
  private val systemCache: SingleCache<Boolean>,
  private val guardianCache: SingleCache<Boolean>
) : BooleanFlags {

  override fun setGuardianCache(value: Boolean?) = guardianCache.write(value)
  override fun getUserCache(): Boolean? = userCache.load()
  override fun setUserCache(value: Boolean?) = userCache.write(value)
  override fun getSystemCache(): Boolean? = systemCache.load()
  override fun setSystemCache(value: Boolean?) = systemCache.write(value)
  override fun getGuardianCache(): Boolean? = guardianCache.load()
}
