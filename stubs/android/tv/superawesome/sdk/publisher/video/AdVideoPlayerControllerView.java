// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.video;

import android.content.Context;
import android.widget.RelativeLayout;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayerControllerView;

/** The SDK's plain controls over an ad video: they keep the state they are told. */
public class AdVideoPlayerControllerView extends RelativeLayout implements IVideoPlayerControllerView {
    private boolean playing = false;
    private boolean maximised = false;
    private Listener listener;

    public AdVideoPlayerControllerView(Context context) {
        super(context);
    }

    @Override public void setPlaying() { playing = true; }

    @Override public void setPaused() { playing = false; }

    @Override public void setCompleted() { playing = false; }

    @Override public void setError(Throwable error) { playing = false; }

    @Override public void setTime(int time, int duration) {}

    @Override public void setMaximised() { maximised = true; }

    @Override public void setMinimised() { maximised = false; }

    @Override public void show() { setVisibility(VISIBLE); }

    @Override public void hide() { setVisibility(GONE); }

    @Override public void close() { setVisibility(GONE); }

    @Override public boolean isPlaying() { return playing; }

    @Override public boolean isMaximised() { return maximised; }

    @Override public void setListener(Listener listener) { this.listener = listener; }
}
