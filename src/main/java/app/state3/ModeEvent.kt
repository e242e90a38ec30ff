/*
 * Redux actions that load or toggle a ThemeMode, each carrying a timestamp.
 */
package app.state3

import app.state2.ThemeMode
import redux.Action

sealed class ModeEvent: Action {
  data class Load(val mode: ThemeMode, val timestamp: Long): ModeEvent()

  data class Toggle(val mode: ThemeMode, val timestamp: Long): ModeEvent()
}
