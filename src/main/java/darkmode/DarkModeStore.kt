/*
 * Contract for saving and reading the current theme mode.
 */
package darkmode

import app.state2.ThemeMode

interface DarkModeStore {
    fun setMode(state: ThemeMode)
    fun getMode(): ThemeMode
}
