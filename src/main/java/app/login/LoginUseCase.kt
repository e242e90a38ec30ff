/*
 * Login contract: start a login, register or clear result callbacks, and detach them through stop.
 */
package app.login

import app.alerts.model.Flags

interface LoginUseCase {
    fun login(username: String, password: String)
    fun setOnSuccess(handler: (() -> Unit)?)
    fun setOnError(handler: ((Throwable) -> Unit)?)
    fun setOnLoginError(handler: ((Flags) -> Unit)?)
    fun stop()
}
