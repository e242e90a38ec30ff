/*
 * Contract for loading the session user asynchronously, with outcomes reported through four
 * nullable callbacks that are set individually.
 */
package app.session4

import app.alerts.model.Flags

interface UserSessionLoader {
    fun loadUser()
    fun stop()

    fun setOnError(callback: ((Throwable) -> Unit)?)
    fun setOnUserError(callback: ((Flags) -> Unit)?)
    fun setOnNoUser(callback: (() -> Unit)?)
    fun setOnSuccess(callback: (() -> Unit)?)
}
