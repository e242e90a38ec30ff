// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.videoPlayer;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

/** Plays the media of a video player. */
public interface IVideoPlayerController {
    void play(Context context, Uri uri);

    void playAsync(Context context, Uri uri);

    void start();

    void pause();

    void seekTo(int time);

    void reset();

    void destroy();

    void setDisplay(SurfaceHolder holder);

    void setListener(Listener listener);

    void createTimer();

    void removeTimer();

    int getCurrentIVideoPosition();

    int getIVideoDuration();

    int getVideoIVideoWidth();

    int getVideoIVideoHeight();

    boolean isIVideoPlaying();

    interface Listener {
        void onPrepared(IVideoPlayerController control);

        void onTimeUpdated(IVideoPlayerController control, int time, int duration);

        void onMediaComplete(IVideoPlayerController control, int time, int duration);

        void onSeekComplete(IVideoPlayerController control);

        void onError(IVideoPlayerController control, Throwable error, int time, int duration);
    }
}
