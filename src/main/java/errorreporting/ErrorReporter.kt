package errorreporting

import app.network2.Connection

interface ErrorReporter {
    /**
     * statusCode may be null, but a description and the request are always required.
     */
    fun report(title: String, error: Throwable, statusCode: Int?, statusCodeDescription: String, request: Connection.Request)
}
