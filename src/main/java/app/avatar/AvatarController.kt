/*
 * Contract for starting, subscribing to, selecting in and stopping avatar state.
 */
package app.avatar

import app.state2.AvatarState

interface AvatarController {
    fun start()
    fun subscribe(callback: (AvatarState) -> Unit)
    fun selectAvatar(id: String)
    fun stop()
}
