/*
 * Redux actions for a two-field page form: reset, idle, raw text pairs and matching InputStatus2
 * pairs.
 */
package app.state3

import redux.Action
import app.state2.InputStatus2

sealed class PageEvent : Action {

	data class Reset(val timestamp: Long) : PageEvent()
	object Idle : PageEvent()
	data class UpdateInput(val input: Pair<String, String>) : PageEvent()
	data class UpdateOutput(val output: Pair<InputStatus2, InputStatus2>) : PageEvent()

}
