/*
 * Receives the name, data, success flag and any error for each sent payload.
 */
package app.events

interface EventLogger {
    fun log(name: String, data: Map<String, Any?>, success: Boolean, throwable: Throwable?)
}
