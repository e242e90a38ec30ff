/*
 * Declares what a username screen calls: subscribe to state, edit, save, reset and teardown.
 */
package app.username2

import app.state2.UsernameState

interface UsernameViewModel {
    fun subscribe(callback: (UsernameState) -> Unit)
    fun updateUsername(username: String)
    fun reset()
    fun updateInput(input: String)
    fun setUsernameCallback(callback: (String) -> Unit)
    fun stop()
    fun dispose()
}
