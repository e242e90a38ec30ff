package testing

import app.network2.Connection

/**
 * Stands in for the app's HTTP connection in tests: records each request and answers [response].
 */
class RecordingConnection(private val response: String = "{}") : Connection {
    val requests = mutableListOf<Connection.Request>()

    override suspend fun connect(request: Connection.Request): String {
        requests += request
        return response
    }
}
