package app.loggeduser

import app.alerts.model.LoggedUser
import app.json2.Parser
import app.json2.Serializer
import app.preferences2.PreferenceStore
import cache.LoggedUserCache

/**
 * The logged user, serialised under one key of the preferences. A value that can't be read or
 * parsed loads as null.
 */
class LoggedUserPreferenceCache(
    private val preferences: PreferenceStore,
    private val parser: Parser<LoggedUser>,
    private val serializer: Serializer<LoggedUser>,
    private val key: String,
) : LoggedUserCache {

    override fun load(): LoggedUser? =
        runCatching { preferences.getString(key, null)?.let { parser.parse(it) } }.getOrNull()

    override fun write(data: LoggedUser) {
        preferences.putString(key, serializer.serialize(data))
    }
}
