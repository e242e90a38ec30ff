/*
 * Avatar actions for a load that starts, then either delivers links or fails, each with a
 * timestamp; selection carries only an avatar id.
 */
package app.state3

import app.alerts.model.Link
import redux.Action

sealed class AvatarEvent : Action {
    data class BeginAvatarLoad(val timestamp: Long) : AvatarEvent()
    data class AvatarsLoaded(val avatars: List<Link>, val timestamp: Long) : AvatarEvent()
    data class AvatarLoadFailed(val error: Throwable, val timestamp: Long) : AvatarEvent()
    data class SelectAvatar(val avatarId: String) : AvatarEvent()
}
