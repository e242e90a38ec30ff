/*
 * Declares the password screen operations that CommonPasswordViewModel implements against the
 * store.
 */
package password

import app.state2.UpdatePasswordState

interface PasswordViewModel {

    fun subscribe(callback: ((UpdatePasswordState) -> Unit))

    fun stop()

    fun submit()

    fun reset()

    fun inputPassword(password: String)
}
