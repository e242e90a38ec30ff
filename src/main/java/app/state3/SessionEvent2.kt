/*
 * Redux actions for a two-field session form: reset, start, success with username and email,
 * error, and input edits with PasswordStatus results.
 */
package app.state3

import redux.Action
import app.state2.PasswordStatus

sealed class SessionEvent2 : Action {

    data class Reset(val timestamp: Long) : SessionEvent2()
    /**
     * Start carries the same kind of string pair as UpdateInput.
     */
    data class Start(val input: Pair<String, String>) : SessionEvent2()
    data class Success(val username: String, val email: String) : SessionEvent2()
    data class Error(val error: Throwable) : SessionEvent2()
    data class UpdateInput(val input: Pair<String, String>) : SessionEvent2()
    data class UpdateOutput(val output: Pair<PasswordStatus, PasswordStatus>) : SessionEvent2()

}
