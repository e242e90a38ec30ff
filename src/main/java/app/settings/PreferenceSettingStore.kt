/*
 * Keeps one CountInfo as serialized text under a single preference key, with load, write and clear
 * all addressing that key.
 */
package app.settings

import app.alerts.model.CountInfo
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore

internal class PreferenceSettingStore(
    private val preferences: PreferenceStore,
    private val parser: Parser<CountInfo>,
    private val serializer: Serializer<CountInfo>,
    private val key: String,
) : SettingStore {

  override fun load(): CountInfo? {
    // Missing keys and parse failures both return null instead of throwing.
    return preferences.getString(key, null)?.let { runCatching { parser.parse(it) }.getOrNull() }
  }

  override fun write(data: CountInfo) {
    val json = serializer.serialize(data)
    preferences.putString(key, json)
  }

  override fun clear() = preferences.remove(key)
}
