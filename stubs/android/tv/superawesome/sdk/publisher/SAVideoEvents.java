// Stand-in for the SuperAwesome ads SDK (tv.superawesome), which no package registry serves.
// Only the members the app calls; it loads a plain placeholder ad and raises the SDK's events
// so that the app's ad code runs. Nothing is fetched and nothing is shown.
package tv.superawesome.sdk.publisher;

import tv.superawesome.lib.saevents.SAEvents;
import tv.superawesome.sdk.publisher.videoPlayer.IVideoPlayer;

/** Turns video player callbacks into tracking events; the stand-in tracks nothing. */
public class SAVideoEvents {
    public interface Listener {}

    private final SAEvents events;
    private final Listener listener;

    public SAVideoEvents(SAEvents events, Listener listener) {
        this.events = events;
        this.listener = listener;
    }

    public void prepare(IVideoPlayer player, int time, int duration) {}

    public void complete(IVideoPlayer player, int time, int duration) {}

    public void error(IVideoPlayer player, int time, int duration) {}

    public void time(IVideoPlayer player, int time, int duration) {}
}
