/*
 * Declares how a failed API request is reported, with its HTTP status when known.
 */
package app.logging

import app.network2.Connection
import io.ktor.http.HttpStatusCode

interface ApiErrorReporter {

    fun logError(code: HttpStatusCode?, error: Throwable, request: Connection.Request)
}
