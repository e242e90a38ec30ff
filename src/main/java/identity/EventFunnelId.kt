/*
 * Keeps the event funnel id in preferences under its own key.
 */
package identity

import app.preferences2.PreferenceStore

class EventFunnelId (
    preferences: PreferenceStore
): PreferenceIdStore(preferences, "EVENT_FUNNEL_ID_KEY")
