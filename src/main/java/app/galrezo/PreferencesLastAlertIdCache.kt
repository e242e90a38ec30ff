/*
 * Persists the last alert id in a preference store, with each load, write and clear using a key
 * built from the current user id so users keep separate values.
 */
package app.galrezo

import app.alerts.query.FeedSelectors
import app.preferences2.PreferenceStore

class PreferencesLastAlertIdCache(
    private val preferences: PreferenceStore,
    private val query: FeedSelectors
) : LastAlertIdCache {
    // Built on every call so the key follows the current user
    override fun getKey(): String = "last-alert-id-for-${query.getCurrentUserId()}"

    override fun load(): String? = preferences.getString(getKey(), null)

    override fun write(data: String) {
        preferences.putString(getKey(), data)
    }

    /**
     * Removes only the current user's entry, leaving other users' keys in place.
     */
    override fun clear() {
        preferences.remove(getKey())
    }
}
