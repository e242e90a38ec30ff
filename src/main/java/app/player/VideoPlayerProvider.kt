/*
 * Lets callers build a player view and its matching controller for an item, with the
 * implementation picked from the item's view state.
 */
package app.player

import android.content.Context
import android.view.ViewGroup
import app.state.ItemViewState
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController

interface VideoPlayerProvider {
    fun createController(videoPlayer: IVideoPlayer, viewState: ItemViewState): IVideoPlayerController

    fun createView(context: Context, viewState: ItemViewState): Pair<IVideoPlayer, ViewGroup>
}
