/*
 * Keeps the event session id in preferences under its own key.
 */
package identity

import app.preferences2.PreferenceStore

class EventSessionId (
    preferences: PreferenceStore
): PreferenceIdStore(preferences, "EVENT_SESSION_ID_KEY")
