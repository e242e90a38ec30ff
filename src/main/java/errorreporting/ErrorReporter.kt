package errorreporting

import app.network2.Connection

interface ErrorReporter {
    /**
     * statusCode and its description may be null; the request is always given.
     */
    fun report(title: String, error: Throwable, statusCode: Int?, statusCodeDescription: String?, request: Connection.Request)
}
