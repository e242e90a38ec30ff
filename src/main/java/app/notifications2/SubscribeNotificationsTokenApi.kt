/*
 * A suspend use case that takes a user id, a notification token and a platform, and returns
 * nothing.
 */
package app.notifications2

import app.network.SuspendUseCase
import app.platform2.Platform

interface SubscribeNotificationsTokenApi :
    SuspendUseCase<SubscribeNotificationsTokenApi.Input, Unit> {

  data class Input(
    val userId: String,
    val token: String,
    val platform: Platform,
  ) {
    override fun toString(): String = "Input(userId=$userId, token=$token, platform=$platform)"
  }
}
