/*
 * Persists the theme mode in a value store, falling back to DARK when nothing loads.
 */
package darkmode

import app.preferences.ValueStore
import app.state2.ThemeMode

class DarkModeStoreImpl(private val darkModeCache: ValueStore) : DarkModeStore {

    override fun setMode(state: ThemeMode) = darkModeCache.write(state)

    override fun getMode(): ThemeMode = darkModeCache.load() ?: ThemeMode.DARK
}
