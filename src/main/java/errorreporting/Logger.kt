/*
 * Declares logging of a tagged message with an optional stack trace and a throwable.
 */
package errorreporting

interface Logger {
    fun log(tag: String, message: String, stackTrace: String?, throwable: Throwable)
}
