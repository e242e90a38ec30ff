/*
 * Chooses between two player implementations for each item. Both createView and createController
 * apply the same test to the ixdaVel flags and the item's mute state, so a view and its controller
 * match as long as neither changes between the two calls. Electra is picked when its flag is on,
 * unless the live-stream-only flag is set and the item is unmuted; every other case gets the PJ
 * view and ExoVideoPlayer.
 */
package app.player

import android.content.Context
import android.view.ViewGroup
import app.features.IxdaVel
import app.state.ItemViewState
import app.video.PlayerLogSink
import app.video2.ExoVideoPlayer
import com.evnofen.util.video.player.views.PJVideoPlayerView
import com.evnofen.util.video.player.views.electro.PJElectroVideoPlayerView
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerController

class DefaultVideoPlayerProvider(
    private val ixdaVel: IxdaVel,
    private val playerLifecycleManager: PlayerLogSink
) : VideoPlayerProvider {
    /**
     * Returns the same view twice: once as the player handed to the controller and once as the
     * ViewGroup added to the layout.
     */
    private fun createElectraView(context: Context): Pair<IVideoPlayer, ViewGroup> {
        val view = PJElectroVideoPlayerView(context)

        return view to view
    }

    private fun createPjView(context: Context): Pair<IVideoPlayer, ViewGroup> {
        val view = PJVideoPlayerView(context)

        return view to view
    }

    override fun createController(
        videoPlayer: IVideoPlayer,
        viewState: ItemViewState
    ): IVideoPlayerController {
        // Example: enabled=true, live-stream-only=true and isMuted=false fall to the second branch
        // and give ExoVideoPlayer; with isMuted=true the result is Electra. Keep this in step with
        // createView, because ElectraVideoPlayerController casts its player to ElectraPlayerView.
        return if (!ixdaVel.isElectraVideoPlayerEnabled) {
            ExoVideoPlayer(videoPlayer, playerLifecycleManager)
        } else if (ixdaVel.isElectraUsedForLiveStreamOnly && !viewState.isMuted) {
            ExoVideoPlayer(videoPlayer, playerLifecycleManager)
        } else {
            ElectraVideoPlayerController(videoPlayer, playerLifecycleManager)
        }
    }

    override fun createView(context: Context, viewState: ItemViewState): Pair<IVideoPlayer, ViewGroup> {
        return if (!ixdaVel.isElectraVideoPlayerEnabled) {
            createPjView(context)
        } else if (ixdaVel.isElectraUsedForLiveStreamOnly && !viewState.isMuted) {
            createPjView(context)
        } else {
            createElectraView(context)
        }
    }
}
