/*
 * Declares the contract for a media player: loading and playing sources by URL, per-URL mute and
 * looping, volume, seeking by string position, and callback hooks for ready, progress, completion,
 * error, failure and stall.
 */
package app.user

import app.alerts.model.Link
import app.alerts.model.User2

interface Player {

    fun sendMessage(message: String)

    fun setVolume(volume: Int)

    fun setOnError(callback: (Throwable?) -> Unit)

    fun setState(state: Link)

    fun loadUrl(url: String)

    fun play(url: String)

    fun setMuted(url: String, muted: Boolean)

    fun setLooping(url: String, looping: Boolean)

    fun setOnReady(callback: () -> Unit)

    fun seekTo(position: String)

    val currentSource: String

    fun setSource(source: String)

    fun setOnComplete(callback: () -> Unit)

    fun setOnFailure(callback: (Throwable?) -> Unit)

    fun setOnStall(callback: (Throwable?) -> Unit)

    fun setOnProgress(callback: (User2) -> Unit)

    fun stop()
}
