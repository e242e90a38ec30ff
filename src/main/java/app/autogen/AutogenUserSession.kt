/*
 * Contract for auto-creating a user, reporting the outcome through replaceable callbacks.
 */
package app.autogen

interface AutogenUserSession {
    fun setOnSuccess(callback: (() -> Unit)?)
    fun setOnError(callback: ((tr: Throwable?) -> Unit)?)
    fun autogenerateUser()
    fun stop()
}
