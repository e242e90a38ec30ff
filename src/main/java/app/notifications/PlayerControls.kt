/*
 * Declares playback controls and callbacks for end, error, ready, prepared and notifications-state
 * events.
 */
package app.notifications

import app.state2.NotificationsState

interface PlayerControls {
	fun release()
	fun pause()
	fun play()
	fun stop()
	fun setPlaybackFlags(autoPlay: Boolean, looping: Boolean)
	fun toggle()

	fun setOnEnd(onEnd: () -> Unit)
	fun setOnError(onError: () -> Unit)
	fun setOnReady(onReady: () -> Unit)
	fun setOnPrepared(onPrepared: () -> Unit)
	fun setOnEvent(onEvent: (NotificationsState) -> Unit)
}
