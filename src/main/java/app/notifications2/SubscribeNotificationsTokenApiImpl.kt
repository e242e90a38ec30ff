/*
 * Sends a POST that registers a notification token for a user, building the path from userId and
 * the body from token and platform; execute rejects an empty userId first.
 */
package app.notifications2

import app.errors.MissingUserIdException
import app.network2.Connection

class SubscribeNotificationsTokenApiImpl(
    private val connection: Connection,
) : SubscribeNotificationsTokenApi {

    override suspend fun execute(
        input: SubscribeNotificationsTokenApi.Input,
    ) {
      if (input.userId.isEmpty()) throw MissingUserIdException()
      connection.connect(SubscribeRequest(input))
    }

  data class SubscribeRequest(
    private val input: SubscribeNotificationsTokenApi.Input,
  ) : Connection.Request {

    override val path = "/users/${input.userId}/notifications/subscribe"
    override val method = Connection.RequestMethod.POST

    /**
     * platform is sent as its toString() text, not as the raw object.
     */
    override val bodyFields: Map<String, Any?> = mapOf(
      "token" to input.token,
      "platform" to input.platform.toString(),
    )

    override fun toString(): String = "Request(input=$input)"
  }
}
