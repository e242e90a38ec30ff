/*
 * Defines the closed set of authentication actions sent through the redux Action type. Because the
 * class is sealed, a when over AuthAction can cover every case, and cases with no payload are
 * singleton objects compared by identity.
 */
package app.state3

import app.alerts.model.LoggedUser
import redux.Action

sealed class AuthAction : Action {

    /**
     * Username and password are private, so code outside the class cannot read them, but
     * data-class equality still compares both.
     */
    data class StartLogin(private val username: String, private val password: String) : AuthAction()

    data class StartSignUp(private val username: String, private val password: String) : AuthAction()

    data class StartSession(val loggedUser: LoggedUser) : AuthAction()

    data class LoginFailed(val error: Throwable) : AuthAction()

    data class FailedToStartSession(val error: Throwable) : AuthAction()

    object Dismiss : AuthAction()

    object Opened : AuthAction()

    object Cancel : AuthAction()

    object Confirm : AuthAction()

    object Refresh: AuthAction()
    object Close : AuthAction()

    object Logout : AuthAction()

    object Retry : AuthAction()

    object Reset : AuthAction()

    object Back : AuthAction()

    data class InitialLoadFailed(val timestamp: Long) : AuthAction()

}
