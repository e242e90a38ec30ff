/*
 * Keeps one LongMap in preferences as a single serialised string under a fixed key. write
 * serialises the map and overwrites that key, load reads and parses it, and clear removes it.
 */
package app.storage2

import app.alerts.model.LongMap
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore as Preferences

class PreferenceStore(
    private val preferences: Preferences,
    private val parser: Parser<LongMap>,
    private val serialiser: Serializer<LongMap>,
    private val key: String
) : Store2 {

    override fun load(): LongMap? {
        val serialised =
            try {
                // A missing key gives null. If reading the string throws, the stored entry is
                // removed before null is returned.
                preferences.getString(key, null) ?: return null
            } catch (exception: Throwable) {
                clear()
                return null
            }
        // A value that cannot be parsed is ignored but kept in the preferences
        return try {
            parser.parse(serialised)
        } catch (exception: Throwable) {
            null
        }
    }

    override fun write(data: LongMap) {
        val serialised = serialiser.serialize(data)
        preferences.putString(key, serialised)
    }

    override fun clear() {
        preferences.remove(key)
    }
}
