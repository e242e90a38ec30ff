/*
 * Open base exception that requires a non-null message string, passed to Exception.
 */
package app.errors

open class ApiException(override val message: String) : Exception(message)
