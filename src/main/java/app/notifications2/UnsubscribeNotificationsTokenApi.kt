/*
 * Declares the unsubscribe use case, which takes a user id and token and returns Unit.
 */
package app.notifications2

import app.network.SuspendUseCase

interface UnsubscribeNotificationsTokenApi :
    SuspendUseCase<UnsubscribeNotificationsTokenApi.UnsubscribeInput, Unit> {

  data class UnsubscribeInput(
    val userId: String,
    val token: String,
  ) {
    override fun toString(): String = "Input(userId=$userId, token=$token)"
  }
}
