/*
 * Keeps the first-install id in preferences under its own key.
 */
package identity

import app.preferences2.PreferenceStore

class FirstInstallId (
    preferences: PreferenceStore
): PreferenceIdStore(preferences, "FIRST_INSTALL_ID_KEY")
