// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.videoPlayer;

import android.widget.VideoView;

/** A video player view: it listens to its controller and to its controls. */
public interface IVideoPlayer extends IVideoPlayerController.Listener, IVideoPlayerControllerView.Listener {
    void setController(IVideoPlayerController controller);

    void setControllerView(IVideoPlayerControllerView controllerView);

    void setListener(Listener listener);

    void setFullscreenMode(FullscreenMode mode);

    void setCanDismissOnRotateToPortrait(boolean value);

    void setMaximised();

    void setMinimised();

    VideoView getSurface();

    void destroy();

    interface Listener {
        void onPrepared(IVideoPlayer player, int time, int duration);

        void onTimeUpdated(IVideoPlayer player, int time, int duration);

        void onComplete(IVideoPlayer player, int time, int duration);

        void onError(IVideoPlayer player, Throwable error, int time, int duration);
    }
}
