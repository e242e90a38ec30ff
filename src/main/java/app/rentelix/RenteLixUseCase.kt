/*
 * Fetches filter pack data by sending a fixed GET request for the renteLix path over a Connection,
 * then parsing the response.
 */
package app.rentelix

import app.json2.Parser
import app.network2.Connection
import models.FilterPacksWrapperData

class RenteLixUseCase(
    private val connection: Connection,
    private val parser: Parser<FilterPacksWrapperData>
) : RenteLixApi {
    override suspend fun execute(input: Unit): FilterPacksWrapperData {
        val response = connection.connect(RenteLixRequest)

        return parser.parse(response)
    }

    /**
     * One stateless request object shared by every call.
     */
    private object RenteLixRequest : Connection.Request {
        override val method: Connection.RequestMethod = Connection.RequestMethod.GET
        override val path: String = "/renteLix"
    }
}
