/*
 * Holds a Connection and a SearchMap parser, declaring no members.
 */
package app.user.api

import app.alerts.model.SearchMap
import app.json2.Parser
import app.network2.Connection

class GetUserApi(
    private val connection: Connection,
    private val parser: Parser<SearchMap>
) : AnyInputApi {
}
