/*
 * Contract for starting account creation and reporting its result through callbacks.
 */
package app.session3

interface CreateUserSession {
    fun setSuccessCallback(callback: (() -> Unit)?)
    fun setErrorCallback(callback: ((Throwable) -> Unit)?)
    fun createUser(username: String, newPassword: String)
    fun stop()
}
