/*
 * Picks the URI a video controller plays for an item: the icon URI when muted, otherwise the media
 * or fallback URI by controller type.
 */
package app.video

import android.content.Context
import app.player.ElectraVideoPlayerController
import app.state.ItemViewState
import app.video2.ExoVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController

fun IVideoPlayerController.playVideoState(context:Context, state: ItemViewState) {
    // Other controller types throw unless muted, and a null URI skips play.
    val uri = (if (state.isMuted) state.iconUri
    else when (this) {
        is ExoVideoPlayer -> state.mediaUri
        is ElectraVideoPlayerController -> state.fallbackUri
        else -> throw IllegalStateException()
    }) ?: return
    play(context, uri)
}
