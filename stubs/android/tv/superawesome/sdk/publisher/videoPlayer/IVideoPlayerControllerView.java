// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher.videoPlayer;

/** The controls shown over a video player. */
public interface IVideoPlayerControllerView {
    void setPlaying();

    void setPaused();

    void setCompleted();

    void setError(Throwable error);

    void setTime(int time, int duration);

    void setMaximised();

    void setMinimised();

    void show();

    void hide();

    void close();

    boolean isPlaying();

    boolean isMaximised();

    void setListener(Listener listener);

    interface Listener {
        void onClickPlay();

        void onClickPause();

        void onClickMaximise();

        void onClickMinimise();

        void onClickClose();

        void onClickReplay();

        void onStartProgressBarSeek();

        void onEndProgressBarSeek(int time);
    }
}
