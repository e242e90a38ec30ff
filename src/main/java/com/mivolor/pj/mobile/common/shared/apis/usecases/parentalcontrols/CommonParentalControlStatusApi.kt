/*
 * Fetches a user's parental control status. The user id is checked, a GET request for the user's
 * status path is sent through the connection, and the parser turns the returned data into the
 * result.
 */
package com.mivolor.pj.mobile.common.shared.apis.usecases.parentalcontrols

import app.errors.MissingUserIdException
import parental.ParentalControlStatus
import app.network2.Connection
import com.mivolor.pj.mobile.common.shared.models.adaptors.parsers.ParentalControlStatusParser

class CommonParentalControlStatusApi(
    private val connection: Connection,
    private val parser: ParentalControlStatusParser
) : ParentalControlStatusUseCase {

    override suspend fun call(input: ParentalControlStatusUseCase.Input): ParentalControlStatus {
        // An empty id fails here. Without this check the path would become
        // /users//parental-controls/status.
        if (input.userId.isEmpty()) {
            throw MissingUserIdException()
        }

        val request = Request(input)
        val data = connection.connect(request)

        return parser.parse(data)
    }

    private data class Request(
        private val input: ParentalControlStatusUseCase.Input
    ) : Connection.Request {
        override val method = Connection.RequestMethod.GET
        override val path = "/users/${input.userId}/parental-controls/status"
    }
}
