/*
 * Contract for reporting player log messages, with setDelegate supplying the current video state
 * they are tied to.
 */
package app.video

import errorreporting.PlaybackErrorListener

interface PlayerLogSink {
    fun log(playerType: PlaybackErrorListener.PlayerType, message: String)
    fun setDelegate(playerType: PlaybackErrorListener.PlayerType, currentVideoStateDelegate: () -> CurrentVideoState)
}
