package signin

import app.state2.SignInState

/**
 * The sign-in form's view model: the typed credentials, their validation and error, as a
 * SignInState (reduced from PageEvent actions).
 */
interface SignInActions {
    fun subscribe(callback: (SignInState) -> Unit)

    fun updateInput(input: Pair<String, String>)

    fun clearError()

    fun reset()

    fun stop()
}
