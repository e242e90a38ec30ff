/*
 * Declares what a forgot-password screen can do: edit input, submit, observe state, reset and
 * stop.
 */
package forgotpassword

import app.state2.ForgotPasswordState

interface ForgotPasswordActions {

	fun updateInput(input: Pair<String, String>)

	fun setSuccessCallback(callback: () -> Unit)

	fun submitForgotPassword(input: Pair<String, String>)

	fun subscribe(callback: (ForgotPasswordState) -> Unit)

	fun reset()

	fun stop()
}
