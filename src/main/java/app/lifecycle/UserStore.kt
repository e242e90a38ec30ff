/*
 * Keeps the logged-in user as one serialized string in a private preferences file; write
 * serializes and stores it, and load reads and parses it back from the same key.
 */
package app.lifecycle

import android.content.Context
import android.content.SharedPreferences
import app.alerts.model.LoggedUser
import cache.LoggedUserCache
import app.json2.Parser
import app.json2.Serializer

class UserStore(
    private val context: Context,
    private val parser: Parser<LoggedUser>,
    private val serialiser: Serializer<LoggedUser>
) : LoggedUserCache {

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences(PJ_DB, Context.MODE_PRIVATE) }

    override fun load(): LoggedUser? {
        return preferences.getString(PJ_USER, null)?.let {
            // The result is null both when nothing is stored and when parsing throws, so a corrupt
            // entry reads as no user.
            runCatching { parser.parse(it) }.getOrNull()
        }
    }

    override fun write(data: LoggedUser) {
        val serialised = serialiser.serialize(data)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        preferences.edit().putString(PJ_USER, serialised).apply()
    }

    companion object {
        private const val PJ_DB = "PJ_DB"
        private const val PJ_USER = "PJ_USER"
    }
}
