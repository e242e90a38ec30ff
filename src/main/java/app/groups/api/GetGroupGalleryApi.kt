/*
 * Loads a group's gallery. call rejects an empty group ID, wraps the input in a GET request for
 * the group's gallery path, sends it through the injected Connection and hands the response string
 * to the parser, which returns a SectionList2.
 */
package app.groups.api

import app.alerts.model.SectionList2
import app.errors.MissingGroupIdException
import app.json2.Parser
import app.network2.Connection

/**
 * API adapter that loads gallery information for a group ID
 */
class GetGroupGalleryApi(
  private val connection: Connection,
  private val parser: Parser<out SectionList2>
) : GroupByIdApi {
  override suspend fun call(input: GroupByIdApi.GroupIdInput): SectionList2 {
    // Fails before any network call, so a blank ID never yields the path "/communities//gallery".
    if (input.groupId.isEmpty()) throw MissingGroupIdException()
    val groupGalleryRequest = GroupGalleryRequest(input)

    val responseString = connection.connect(groupGalleryRequest)
    return parser.parse(responseString)
  }

  internal class GroupGalleryRequest(private val input: GroupByIdApi.GroupIdInput) : Connection.Request {
    override val method get() = Connection.RequestMethod.GET
    override val path get() = "/communities/${input.groupId}/gallery"
  }
}
