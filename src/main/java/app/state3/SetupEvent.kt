/*
 * Redux actions for setup: an empty marker, a timestamped start, and a finish carrying an encoded
 * background image.
 */
package app.state3

import redux.Action

sealed class SetupEvent: Action {
  object EmptySetupEvent: SetupEvent()
  data class StartSetupEvent(val timestamp: Long): SetupEvent()
  data class FinishSetupEvent(val encodedBackgroundImage: String, val timestamp: Long): SetupEvent()
}
