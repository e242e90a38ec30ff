/*
 * Defines the one-method logging contract implemented by LogcatLogger and DelegatingLogger.
 */
package logging

interface Logger {

    fun log(message: String)
}
