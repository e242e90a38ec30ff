/*
 * Represents video playback events as redux actions, and every one except Opened names the feed
 * item it concerns.
 */
package app.state3

import redux.Action

sealed class VideoEvent : Action {
    data class Replay(val feedItemId: String) : VideoEvent()

    /**
     * Closed carries a time as well as a duration, unlike Completed.
     */
    data class Closed(val feedItemId: String, val userId: String, val time: Int, val duration: Int): VideoEvent()
    object Opened : VideoEvent()
    data class Completed(val feedItemId: String, val userId: String, val duration: Int) : VideoEvent()
    data class Fullscreen(val feedItemId: String) : VideoEvent()
    data class EnteredPictureInPicture(val feedItemId: String) : VideoEvent()
}
