/*
 * Logging sink whose level callers check before sending a message.
 */
package app.imagepipeline

interface ImageLogger {
    val level: Int
    fun log(tag: String, level: Int, message: String, throwable: Throwable?)
}
