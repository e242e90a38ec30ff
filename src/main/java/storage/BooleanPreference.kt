/*
 * Stores an optional Boolean under one key in a PreferenceStore.
 */
package storage

import app.preferences2.PreferenceStore
import cache.SingleCache

class BooleanPreference(private val preferences: PreferenceStore, private val key: String) :
  SingleCache<Boolean?> {

  /**
   * Writing null does nothing and keeps any stored value.
   */
  override fun write(data: Boolean?) {
    data?.let {
      preferences.putBoolean(key, it)
    }
  }

  override fun load() = preferences.getBooleanOrNull(key)

  override fun clear() = preferences.remove(key)
}
