/*
 * Sends a POST to the user's unsubscribe path carrying only the token; execute throws
 * MissingUserIdException for an empty userId before any connection call.
 */
package app.notifications2

import app.errors.MissingUserIdException
import app.network2.Connection

class UnsubscribeNotificationsTokenApiImpl(
    private val connection: Connection,
) : UnsubscribeNotificationsTokenApi {

    override suspend fun execute(
        input: UnsubscribeNotificationsTokenApi.UnsubscribeInput,
    ) {
      if (input.userId.isEmpty()) throw MissingUserIdException()
      connection.connect(UnsubscribeRequest(input))
    }

  data class UnsubscribeRequest(
    private val input: UnsubscribeNotificationsTokenApi.UnsubscribeInput,
  ) : Connection.Request {

    override val path = "/users/${input.userId}/notifications/unsubscribe"
    override val method = Connection.RequestMethod.POST

    override val bodyFields: Map<String, Any?> = mapOf(
      "token" to input.token,
    )

    /**
     * Delegates to UnsubscribeInput.toString, so the token text appears in the output.
     */
    override fun toString(): String = "Request(input=$input)"
  }
}
