/*
 * Contract for a session controller that starts user loading, login, creation or auto-generation
 * and takes callbacks reporting their outcomes. It lets a listener follow session state, and stop
 * releases these; a nested validator checks a logged user's session.
 */
package session

import app.alerts.model.Flags
import app.alerts.model.LoggedUser
import app.state2.SessionState

interface SessionActions {
    fun loadUser()
    fun login(username: String, password: String)
    fun createUser(username: String, newPassword: String)
    fun autoGenerateUser()
    fun setOnLoginResult(callback: (Flags) -> Unit)
    fun setOnSuccess(callback: () -> Unit)
    fun setOnError(callback: (Throwable) -> Unit)
    fun setOnLoadUserSuccess(callback: () -> Unit)
    fun setOnAutoGenSuccess(callback: () -> Unit)
    fun subscribe(callback: (SessionState) -> Unit)
    fun stop()

    interface SessionValidator {
       fun isSessionValid(loggedUser: LoggedUser): Boolean
    }
}
