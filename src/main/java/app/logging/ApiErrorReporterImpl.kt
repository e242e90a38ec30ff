/*
 * Turns a failed request into a report keyed by status, method and path.
 */
package app.logging

import app.network2.Connection
import errorreporting.ErrorReporter
import io.ktor.http.HttpStatusCode

class ApiErrorReporterImpl(frontEndAPIErrorLogger: ErrorReporter): ApiErrorReporter {

    private val logger = frontEndAPIErrorLogger

    override fun logError(code: HttpStatusCode?, error: Throwable, request: Connection.Request) {
        // With no status the key starts at the method, and the reporter also gets a null code and
        // description.
        val message = if(code == null) "" else "${code.value} - "
        val path = "$message${request.method.name} - ${request.path}"
        logger.report(path, error, code?.value, code?.description, request)
    }
}
