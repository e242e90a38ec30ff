/*
 * Loads one group by ID. call wraps the input in a GET request for that group's path, sends it
 * through the Connection and parses the response string into a Group.
 */
package app.groups.api

import app.alerts.model.Group
import app.json2.Parser
import app.network2.Connection

/**
 * API adapter that loads a single group info by ID.
 */
class GetSingleGroupApi(
  private val connection: Connection,
  private val parser: Parser<out Group>
) : SingleGroupApi {

  override suspend fun call(input: SingleGroupApi.SingleGroupInput): Group {
    // Unlike the gallery and members adapters, no empty-ID check happens here, so the ID goes into
    // the path as given.
    val request = SingleGroupRequest(input)
    val responseString = connection.connect(request)

    return parser.parse(responseString)
  }

  internal data class SingleGroupRequest(private val input: SingleGroupApi.SingleGroupInput) :
      Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/communities/${input.groupId}"

    override fun toString() = "Request(input=$input)"
  }
}
