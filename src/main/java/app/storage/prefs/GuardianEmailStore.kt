/*
 * Keeps one string per user in preferences, keyed by a fixed prefix plus the current user id.
 */
package app.storage.prefs

import app.alerts.query.FeedSelectors
import app.preferences2.PreferenceStore

class GuardianEmailStore(
    private val preferences: PreferenceStore,
    private val query: FeedSelectors
) : StringStore {

    private val keyPrefix = "guardian-email-"

    /**
     * The id is read on every call, so each operation follows the current user.
     */
    private fun buildKey(): String = "$keyPrefix${query.getCurrentUserId()}"

    override fun load(): String? {
            return preferences.getString(buildKey(), null)
        }

    override fun write(data: String) {
        preferences.putString(buildKey(), data)
    }

    override fun clear() {
        preferences.remove(buildKey())
    }

}
