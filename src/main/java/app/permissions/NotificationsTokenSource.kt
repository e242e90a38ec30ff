/*
 * Contract for registering and removing a user's notification token.
 */
package app.permissions

import app.platform2.Platform

interface NotificationsTokenSource {
  suspend fun subscribe(userId: String, token: String, platform: Platform)
  suspend fun unsubscribe(userId: String, token: String)
}
