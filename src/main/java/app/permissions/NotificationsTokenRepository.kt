/*
 * Forwards notification token subscribe and unsubscribe requests to their remote APIs, wrapping
 * the arguments in each API's input type. It keeps no state, and any exception from a call
 * propagates to the caller.
 */
package app.permissions

import app.notifications2.SubscribeNotificationsTokenApi
import app.notifications2.UnsubscribeNotificationsTokenApi
import app.platform2.Platform

class NotificationsTokenRepository(
  private val subscribeApi: SubscribeNotificationsTokenApi,
  private val unsubscribeApi: UnsubscribeNotificationsTokenApi
) : NotificationsTokenSource {
  override suspend fun subscribe(userId: String, token: String, platform: Platform) {
    subscribeApi.execute(
      SubscribeNotificationsTokenApi.Input(
        userId = userId,
        token = token,
        platform = platform
      )
    )
  }


  /**
   * Unlike subscribe, unsubscribe sends no platform.
   */
  override suspend fun unsubscribe(userId: String, token: String) {
    unsubscribeApi.execute(
      UnsubscribeNotificationsTokenApi.UnsubscribeInput(
        userId = userId,
        token = token
      )
    )
  }
}
