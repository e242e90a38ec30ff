package identity

import app.preferences2.PreferenceStore

/**
 * Subclasses only choose the preference key, and each key holds its own independent id.
 */
abstract class PreferenceIdStore (
    private val preferences: PreferenceStore,
    private val key: String
): IdStore {
    private var stringVal: String?
        get() = preferences.getString(key)
        set(value) { preferences.putString(key, value!!) }

    override fun hasId(): Boolean = preferences.contains(key)

    // Returns the stored id, generating one if none exists, and writes it back.
    override fun getId(): String {
        val id = stringVal ?: generateUuid()
        // Written back even when already present, so a first read persists the generated id.
        stringVal = id
        return id
    }

    override fun createId(): String {
        // Always a new id, so any earlier value under the key is lost.
        val id = generateUuid()
        stringVal = id
        return id
    }
}
